package com.AlvaTix.bean;

/**
 * 保存招生信息的返回
 */
public class InformationDetailBean extends BaseBean {
}
