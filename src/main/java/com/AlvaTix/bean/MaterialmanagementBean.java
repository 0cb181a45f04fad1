package com.AlvaTix.bean;

/**
 * 物资管理列表的回调类型
 */
public class MaterialmanagementBean extends BaseBean {
}
