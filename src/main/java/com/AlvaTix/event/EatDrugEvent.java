package com.AlvaTix.event;

/**
 * @ClassName: EatDrugEvent
 * @Description: 点击吃药的上下午的点击事件
 */

public class EatDrugEvent {
}
