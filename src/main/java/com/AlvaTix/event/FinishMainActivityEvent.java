package com.AlvaTix.event;

/**
 * @ClassName: FinishMainActivityEvent
 * @Description: 关闭MainActivity的事件类
 */

public class FinishMainActivityEvent {
}
