/*
 * Parses the class-list response with Gson and hides the owner's loading indicator. On the UI
 * thread it then stores the data in the owner's mClassListData when the code is the success code,
 * and shows the server message otherwise.
 */
package com.AlvaTix.activity.manage;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

class GetClassListCallback extends HttpCallback<ClassList> {
    final EnteringMessageActivity owner;
    GetClassListCallback(EnteringMessageActivity activity){
        owner = activity;
    }
    @Override
    public void onSuccess(final AppCompatActivity act, String url, String data) {
        final ClassList response = new Gson().fromJson( data, ClassList.class );
        // Dismissing before the code check closes the indicator for error responses too.
        dismiss();
        owner.runOnUiThread(()->{
            if( response.getCode() != Constant.SUCCESS_CODE ){
                ToastUtils.toastLong( response.getMsg() );
                return;
            }
            owner.mClassListData = response.getData();
        });
    }

    @Override
    public void onSuccessTrue(ClassList data) {

    }

    @Override
    public void dismiss() {
        owner.dismissLoading();
    }
}
