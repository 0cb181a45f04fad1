package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * Body of /user/login: the phone number and the MD5 hex of the typed password.
 */
public class LoginParam extends BaseParam {
    private String phone;
    private String password;

    public LoginParam(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
