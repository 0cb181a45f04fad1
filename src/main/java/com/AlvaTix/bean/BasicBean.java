package com.AlvaTix.bean;

/**
 * 只有 code 和 msg 的返回
 */
public class BasicBean extends BaseBean {
}
