/*
 * Binds each sick or injured child record to one card. Each optional text line gets a label and is
 * hidden when its field is empty. The avatar is loaded with Glide, with a local image as fallback,
 * and the injury time is formatted. Two nested RecyclerViews are filled. One is a horizontal strip
 * of dose slots, padded to the needed number of doses and shown by SickBabyInnerTextAdapter. The
 * other is a three-column grid of medicine photos shown by SickBabyInnerImgAdapter. The medicine
 * sections appear only when the record's sick types contain "1". Every view's visibility is set in
 * both branches, so a recycled card never keeps the previous record's layout.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.bean.SickBabyListBean;
import com.AlvaTix.widget.CircleAllImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SickBabyAdapter extends BaseQuickAdapter<SickBabyListBean.SickBabyBean, BaseViewHolder> {

    public SickBabyAdapter(@Nullable List<SickBabyListBean.SickBabyBean> data) {
        super(R.layout.item_sick_baby, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SickBabyListBean.SickBabyBean item) {
        // getSickTypes() must not be null. Without "1", the dose strip, the photo grid and both of
        // their headings are hidden together.
        if (!(item.getSickTypes().contains("1"))) {
            helper.getView(R.id.tv_eat).setVisibility(View.GONE);
            helper.getView(R.id.rv_eat_drug).setVisibility(View.GONE);
            helper.getView(R.id.tv_use_drug).setVisibility(View.GONE);
            helper.getView(R.id.rv_img_drug).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_eat).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_eat_drug).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_use_drug).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_img_drug).setVisibility(View.VISIBLE);
        }
        // Each of these three lines appears only when its field has text, e.g. an illness name X
        // shows "可能疾病：X".
        if (!TextUtils.isEmpty(item.getIllnessName())) {
            helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv1, "可能疾病：" + item.getIllnessName());
        } else {
            helper.getView(R.id.tv1).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getParentsDescribe())) {
            helper.getView(R.id.tv5).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv5, "家长描述：" + item.getParentsDescribe());
        } else {
            helper.getView(R.id.tv5).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAbnormal())) {
            helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv2, "症状：" + item.getAbnormal());
        } else {
            helper.getView(R.id.tv2).setVisibility(View.GONE);
        }
        // Only sex code 1 reads "男 "; every other code reads "女 ". For example, sex 1 and age 4
        // give "男 4岁".
        helper.setText(R.id.tv_sex, (item.getSex() == 1 ? "男 " : "女 ") + item.getAge() + "岁");
        CircleAllImageView cv_head = helper.getView(R.id.cv_head);
        // The empty case loads the local placeholder, so a recycled image view does not keep the
        // previous child's photo.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).into(cv_head);
        } else {
            Glide.with(mContext).load(R.mipmap.mine_pre).into(cv_head);
        }

        // tv3 is hidden only when both fields are empty. Reason X with level Y gives "受伤：X[程度：Y]",
        // and a level alone gives "[程度：Y]".
        if (TextUtils.isEmpty(item.getInjuredLevel()) && TextUtils.isEmpty(item.getReason())) {
            helper.getView(R.id.tv3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv3).setVisibility(View.VISIBLE);
            String str = "";
            if (!TextUtils.isEmpty(item.getReason())) {
                str = "受伤：" + item.getReason();
            }
            if (!TextUtils.isEmpty(item.getInjuredLevel())) {
                str = str + "[程度：" + item.getInjuredLevel() + "]";
            }
            helper.setText(R.id.tv3, str);

        }
        String str = "";
        if (!TextUtils.isEmpty(item.getDealResult())) {
            str = "处理结果：" + item.getDealResult();
        }
        if (TextUtils.isEmpty(str)) {
            helper.getView(R.id.tv4).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv4).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv4, str);
        }
        // injuredTime is expected to hold epoch milliseconds as text. If parsing fails, the raw
        // string is appended in place of the formatted date, so a bad value never breaks the card.
        if (!TextUtils.isEmpty(item.getInjuredTime())) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = formatter.format(Long.parseLong(item.getInjuredTime()));
                helper.setText(R.id.tv_name, item.getBabyName() + "[" + item.getScName() + "]" + date);
            } catch (Exception e) {
                helper.setText(R.id.tv_name, item.getBabyName() + "[" + item.getScName() + "]" + item.getInjuredTime());
            }
        } else
            helper.setText(R.id.tv_name, item.getBabyName() + "[" + item.getScName() + "]");
        RecyclerView rv = helper.getView(R.id.rv_eat_drug);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The logs are copied into a new list so that the padding added below does not change the
        // bean's own list.
        List<SickBabyListBean.SickBabyBean.MedicineLogsBean> logs = item.getMedicineLogs();
        List<SickBabyListBean.SickBabyBean.MedicineLogsBean> list = new ArrayList<>();
        if (logs != null) {
            if (logs.size() != 0) {
                list.addAll(logs);
            }
        }
        // The "needs medicine" mark stays visible while fewer doses are logged than
        // getNeedEatNum() asks for.
        if (list.size() < item.getNeedEatNum()) {
            helper.getView(R.id.tv_need_cure).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_need_cure).setVisibility(View.GONE);
        }
        // The size is captured before the loop because the list grows inside it. For example, 1
        // log with needEatNum 3 adds 2 placeholders, giving 3 slots. With needEatNum at or below
        // the log count, no placeholder is added.
        int len = list.size();
        for (int i = 0; i < item.getNeedEatNum() - len; i++) {
            SickBabyListBean.SickBabyBean.MedicineLogsBean bean = new SickBabyListBean.SickBabyBean.MedicineLogsBean();
            bean.setType(1);//未服药
            list.add(bean);
        }
        // The baby and medicine ids let a tap on a placeholder slot record a dose for this record.
        SickBabyInnerTextAdapter adapter = new SickBabyInnerTextAdapter(list, item.getBabyId(), item.getBabyMedicineId());
        rv.setAdapter(adapter);
        RecyclerView rv_img = helper.getView(R.id.rv_img_drug);
        String str_url = item.getImgUrls();
        // The photo grid needs both a non-empty URL string and sick type "1". Otherwise the grid
        // and its heading are hidden.
        if (TextUtils.isEmpty(str_url) || !(item.getSickTypes().contains("1"))) {
            rv_img.setVisibility(View.GONE);
            helper.getView(R.id.tv_use_drug).setVisibility(View.GONE);
        } else {
            rv_img.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_use_drug).setVisibility(View.VISIBLE);
            ArrayList<String> imgList = new ArrayList<>();
            // The URLs are comma-separated, so "a,b" gives two images and "a" one. String.split
            // drops trailing empty parts, so "a," also gives one.
            if (str_url.contains(",")) {
                String[] url = str_url.split(",");
                for (int i = 0; i < url.length; i++) {
                    imgList.add(url[i]);
                }
            } else {
                imgList.add(str_url);
            }
            rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
            SickBabyInnerImgAdapter adapter2 = new SickBabyInnerImgAdapter(imgList);
            rv_img.setAdapter(adapter2);
        }
    }

}
