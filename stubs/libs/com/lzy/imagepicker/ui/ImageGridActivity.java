// Stand-in for the lzy ImagePicker's grid screen: lists the pictures in MediaStore and the device's
// Pictures/DCIM folders (views built in code; GridView tag "images", button tag "done"). Multi mode toggles
// up to the select limit and "完成" returns them; single mode returns the tapped picture at once. The result
// is RESULT_CODE_ITEMS with an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ImageGridActivity extends Activity {
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private final ImagePicker picker = ImagePicker.getInstance();
    private BaseAdapter adapter;
    private Button done;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cell = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setTag("done");
        done.setOnClickListener(v -> returnSelected());
        done.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(done);
        root.addView(bar);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        GridView grid = new GridView(this);
        grid.setTag("images");
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        grid.setAdapter(adapter = new Adapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(images.get(position)));
        root.addView(empty, new LinearLayout.LayoutParams(-1, -2));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reload();
    }

    private void reload() {
        images.clear();
        images.addAll(findImages(this));
        selected.retainAll(images);
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void onPick(ImageItem item) {
        // Single mode returns the tapped picture at once, even when ImagePicker's crop setting is
        // on. The library opens its crop screen first in that case.
        if (!picker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            returnSelected();
            return;
        }
        if (!selected.remove(item)) {
            if (selected.size() >= picker.getSelectLimit()) {
                Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(item);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void returnSelected() {
        if (selected.isEmpty()) return;
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** MediaStore pictures first (newest first), then files under Pictures and DCIM not already listed. */
    static List<ImageItem> findImages(Context context) {
        LinkedHashMap<String, ImageItem> found = new LinkedHashMap<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                File f = c.getString(0) == null ? null : new File(c.getString(0));
                if (f != null && f.isFile()) found.put(f.getAbsolutePath(), new ImageItem(f));
            }
        } catch (RuntimeException e) {
            // No media provider or no permission: the folder scan below still runs.
        }
        List<ImageItem> scanned = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), scanned, 3);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), scanned, 3);
        scan(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), scanned, 3);
        Collections.sort(scanned, (a, b) -> Long.compare(b.addTime, a.addTime));
        for (ImageItem item : scanned) if (!found.containsKey(item.path)) found.put(item.path, item);
        return new ArrayList<>(found.values());
    }

    private static void scan(File dir, List<ImageItem> out, int depth) {
        File[] files = dir == null || depth < 0 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) scan(f, out, depth - 1);
                continue;
            }
            String name = f.getName().toLowerCase();
            for (String ext : EXTENSIONS) {
                if (name.endsWith(ext)) {
                    out.add(new ImageItem(f));
                    break;
                }
            }
        }
    }

    /**
     * No camera cell is ever added, whatever ImagePicker's showCamera setting says, while the
     * library's grid puts a camera item first when that setting is on.
     */
    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout box = (FrameLayout) convertView;
            if (box == null) {
                box = new FrameLayout(ImageGridActivity.this);
                box.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                box.addView(image, new FrameLayout.LayoutParams(-1, -1));
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                box.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            }
            ImageItem item = images.get(position);
            ImageView image = (ImageView) box.getChildAt(0);
            CheckBox check = (CheckBox) box.getChildAt(1);
            check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(item));
            ImageLoader loader = picker.getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, item.path, image, cell, cell);
            } else {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(item.path, o));
            }
            return box;
        }
    }
}
