package cn.ixvero.log;

public final class R {
    /**
     * no instance
     */
    private R() {
    }
}
