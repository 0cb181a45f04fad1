/*
 * Fills a ListView with public class entries through a CommonViewHolder that reuses convertView.
 * Each row shows the subject, class, course, teacher, the course date and time, and the names of
 * visiting teachers. The list is kept by reference, so later changes show up after a notify.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.PublicClass;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class PublicClassAdapter extends BaseAdapter {
    private List<PublicClass.DataBean> adapterList;

    private SimpleDateFormat mSimpleDateFormat;

    public PublicClassAdapter(List<PublicClass.DataBean> adapterList) {
        this.adapterList = adapterList;

        // Two spaces separate date and time, e.g. "2021-05-04  09:30".
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PublicClass.DataBean dataBean = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_public_class, parent);

        // This view gets the subject name, while both tv_public_class_name and
        // tv_public_class_class get the class name.
        cvh.getTv(R.id.tv_public_class_teacher_name).setText(dataBean.getSubjectName());
        cvh.getTv(R.id.tv_public_class_name).setText(dataBean.getClassName());
        cvh.getTv(R.id.tv_public_class_course).setText(dataBean.getCourseName());
        cvh.getTv(R.id.tv_public_class_class).setText(dataBean.getClassName());
        cvh.getTv(R.id.tv_public_class_teacher).setText(dataBean.getTeacherName());
        // The course date must be a Date or epoch-millisecond Number for format to accept it.
        cvh.getTv(R.id.tv_public_class_teacher_time).setText(mSimpleDateFormat.format(dataBean.getCourseDate()));
        cvh.getTv(R.id.tv_join_class_teacher).setText(dataBean.getVisitorTeacherNames());
        return cvh.convertView;
    }
}
