// Stand-in for the Qiniu SDK's storage region: the real SDK asks a fixed host for zones, which this machine
// cannot reach; the stand-in upload ignores the zone.
package com.qiniu.android.common;

public class Zone {
    public static final Zone httpAutoZone = new Zone("auto");
    private final String name;

    private Zone(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
