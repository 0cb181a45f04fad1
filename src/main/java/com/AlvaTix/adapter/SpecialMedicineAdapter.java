/*
 * Fills a list with medicine records, one row per entry: the child's avatar, name, sex and age,
 * the diagnosis, drug name, dose, and the medicine time shown as hour and minute. The adapter
 * holds the caller's list by reference and takes its row count from that list's size, so a null
 * list shows no rows.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.SpecialChildren;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SpecialMedicineAdapter extends BaseAdapter {

	private Context context;
	private List<SpecialChildren.DataEntity.MedicineListEntity> medicineList;
	/**
	 * One formatter is shared by all rows. Its pattern HH:mm prints only the 24-hour time of day
	 * and drops the date.
	 */
	private SimpleDateFormat mSimpleDateFormat;

	public SpecialMedicineAdapter(Context context, List<SpecialChildren.DataEntity.MedicineListEntity>medicineList){
		this.context = context;
		this.medicineList = medicineList;
		mSimpleDateFormat = new SimpleDateFormat("HH:mm");
	}

	@Override
	public int getCount() {
		return medicineList==null?0:medicineList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every position, so callers must read row
		// data from the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpecialChildren.DataEntity.MedicineListEntity medicineListEntity = medicineList.get(position);
		CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_special_medicine, parent);
		GlideUtils.loadImage(medicineListEntity.getAvatar(),context,commonViewHolder.getIv(R.id.iv_special_medicine_img));

		// Sex codes 0, 1 and 2 choose a label. Any other code leaves the label empty, so the age
		// text then starts with a space.
		String sex = "";
		switch (medicineListEntity.getSex()){
			case 0:sex = "未知";break;
			case 1:sex = "男";break;
			case 2:sex = "女";break;
		}

		commonViewHolder.getTv(R.id.tv_special_medicine_name).setText(medicineListEntity.getBabyName());
		commonViewHolder.getTv(R.id.tv_special_medicine_age).setText(sex+" "+medicineListEntity.getAge()+"岁");
		commonViewHolder.getTv(R.id.tv_special_medicine_item1).setText(medicineListEntity.getDiagResult());
		commonViewHolder.getTv(R.id.tv_special_medicine_item2).setText(medicineListEntity.getDrugName());
		commonViewHolder.getTv(R.id.tv_special_medicine_item3).setText(medicineListEntity.getDrugDose());
		// The medicine time goes through Long.valueOf so SimpleDateFormat receives a Number, which
		// it treats as epoch milliseconds.
		commonViewHolder.getTv(R.id.tv_special_medicine_item4).setText(mSimpleDateFormat.format(Long.valueOf(medicineListEntity.getMedicineTime())));
		return commonViewHolder.convertView;
	}
}
