/*
 * Carries a password change as the old and the new password strings, each set and read through
 * plain accessors with no checks.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class ModifyPwdParam extends BaseParam {
    private String orgPassword;  //旧密码
    private String newPassword;//新密码

    public void setOrgPassword(String orgPassword) {
        this.orgPassword = orgPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOrgPassword() {
        return orgPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
