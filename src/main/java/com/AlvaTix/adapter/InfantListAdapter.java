/*
 * Shows a student's family members in a ListView, one row per member with name, ID number, job,
 * phone, company, relationship label and guardian flag. Rows are reused through the holder
 * pattern, with the looked-up views stored in the row's tag. Each row's message and call buttons
 * hand the member's phone number to the SMS app or the dialer through an intent; a missing number
 * for SMS shows a toast instead.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.bean.StudentDeatliBean;

import java.util.List;

public class InfantListAdapter extends BaseAdapter {
    /**
     * getCount and getItem read this list directly, so it must not be null.
     */
    private List<StudentDeatliBean.DataBean.FamilyListBean> list;
    private Context context;
    private static final String DATE_FORMAT="MM/dd hh:mm";


    public InfantListAdapter(Context context, List<StudentDeatliBean.DataBean.FamilyListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    /**
     * Keeps the child views found on first inflation so a recycled row skips findViewById.
     */
    class HoldeView {
        TextView tvGuanxi;
        TextView mifid_name;
        TextView mifid_idcard;
        TextView mifid_profession;
        TextView mifid_phone;
        TextView mifid_unit;
        TextView mifid_guardian;
        ImageView mifid_call;
        ImageView mifid_message;
    }

    @Override
    public long getItemId(int position){
        // A row's id is simply its position.
        return position;
    }



    @Override
    public View getView(int position , View convertView, ViewGroup parent){

        final StudentDeatliBean.DataBean.FamilyListBean entity=list.get(position);
        HoldeView holder;

        // Inflation and lookups run only for new rows; recycled rows take the holder from their
        // tag.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.infant_item,parent,false);
            holder=new HoldeView();
            holder.tvGuanxi= (TextView) convertView.findViewById(R.id.tv_guanxi);
            holder.mifid_name= (TextView) convertView.findViewById(R.id.ifid_name);
            holder.mifid_idcard= (TextView) convertView.findViewById(R.id.ifid_idcard);
            holder.mifid_profession= (TextView) convertView.findViewById(R.id.ifid_profession);
            holder.mifid_phone= (TextView) convertView.findViewById(R.id.ifid_phone);
            holder.mifid_unit= (TextView) convertView.findViewById(R.id.ifid_unit);
            holder.mifid_guardian= (TextView) convertView.findViewById(R.id.ifid_guardian);
            holder.mifid_call= (ImageView) convertView.findViewById(R.id.ifid_call);
            holder.mifid_message= (ImageView) convertView.findViewById(R.id.ifid_message);


            convertView.setTag(holder);
        }else{
            holder=(HoldeView) convertView.getTag();
        }
        // Set on every bind, so a recycled row calls or messages the member it now shows.
        holder.mifid_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发短信
                if (!TextUtils.isEmpty(entity.getMobile())) {

                    // An smsto URI with an empty sms_body opens a compose screen addressed to the
                    // member without sending anything.
                    Uri uri = Uri.parse("smsto:" + entity.getMobile());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra("sms_body", "");
                    context.startActivity(intent);
                } else {
                    ToastUtils.toastShort("对方暂未填写手机号码");
                }
            }
        });
        holder.mifid_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话
                Intent intent_dial = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the number in the dialer; the user still has to place the
                // call.
                intent_dial.setData(Uri.parse("tel:"+entity.getMobile()));
                context.startActivity(intent_dial);
            }
        });

        holder.mifid_name.setText(entity.getFamilyName());
        holder.mifid_idcard.setText(entity.getIdcardNo());

        holder.tvGuanxi.setText(""+entity.getRelationship());
        holder.mifid_profession.setText(entity.getJob());
        holder.mifid_phone.setText(entity.getMobile());
        holder.mifid_unit.setText(entity.getCompany());

        String guanxi="";
        // Codes 1 to 4 map to four relation labels; any other code leaves the label empty,
        // replacing the number set above.
        switch (entity.getRelationship()){
            case 1:
                guanxi="爸爸";
                break;
            case 2:
                guanxi="妈妈";
                break;
            case 3:
                guanxi="爷爷";
                break;
            case 4:
                guanxi="奶奶";
                break;
        }
        holder.tvGuanxi.setText(guanxi);
        // Only a wardship value of 1 shows "是"; every other value shows "否".
        if (entity.getWardship() == 1){
            holder.mifid_guardian.setText("是");
        }else {
            holder.mifid_guardian.setText("否");
        }

        return convertView;
    }


}
