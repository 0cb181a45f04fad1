package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

/**
 * 添加备忘提醒的返回
 */
public class AddMemoReminderRecallBean extends BaseBean {
}
