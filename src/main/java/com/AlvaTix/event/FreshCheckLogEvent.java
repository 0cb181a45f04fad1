/*
 * An immutable event carrying one int type, set in the constructor and read through getType.
 */
package com.AlvaTix.event;

/**
 * 刷新检查记录列表的事件
 */
public class FreshCheckLogEvent {

    private int type;

    public FreshCheckLogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
