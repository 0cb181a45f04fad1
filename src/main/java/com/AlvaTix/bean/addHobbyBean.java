package com.AlvaTix.bean;

/**
 * 兴趣班考勤的返回
 */
public class addHobbyBean extends BaseBean {
}
