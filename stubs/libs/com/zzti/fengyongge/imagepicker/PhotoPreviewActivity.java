// Stand-in for the fengyongge imagepicker's preview: pages through the "photos" extra (a List<PhotoModel>)
// starting at "position", one full-screen ImageView per photo with an "n/total" title (views built in code).
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzti.fengyongge.imagepicker.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Object list = extras == null ? null : extras.getSerializable("photos");
        final List<PhotoModel> photos = list instanceof List ? (List<PhotoModel>) list : new ArrayList<PhotoModel>();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setOnClickListener(v -> finish());
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = 2;
                String path = photos.get(position) == null ? null : photos.get(position).getOriginalPath();
                if (path != null) image.setImageBitmap(BitmapFactory.decodeFile(path, o));
                image.setOnClickListener(v -> finish());
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + photos.size());
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        int start = extras == null ? 0 : extras.getInt("position", 0);
        start = Math.max(0, Math.min(start, photos.size() - 1));
        pager.setCurrentItem(start, false);
        title.setText(photos.isEmpty() ? "0/0" : (start + 1) + "/" + photos.size());
    }
}
