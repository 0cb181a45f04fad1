// Stand-in for the fengyongge imagepicker's selector: lists the pictures in MediaStore and the device's
// Pictures/DCIM folders (views built in code; GridView tag "photos", button tag "done"), toggles up to the
// "limit" extra (default 9) and "完成" returns RESULT_OK with extra "photos", an ArrayList<String> of paths.
// Back returns RESULT_CANCELED with no data.
package com.zzti.fengyongge.imagepicker;

import android.Manifest;
import android.app.Activity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoSelectorActivity extends Activity {
    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private Button done;
    private int limit, cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = Math.max(1, getIntent().getIntExtra("limit", 9));
        cell = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setTag("done");
        done.setOnClickListener(v -> {
            if (selected.isEmpty()) return;
            Bundle extras = new Bundle();
            extras.putSerializable("photos", new ArrayList<>(selected));
            setResult(RESULT_OK, new Intent().putExtras(extras));
            finish();
        });
        bar.addView(done);
        root.addView(bar);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        GridView grid = new GridView(this);
        grid.setTag("photos");
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        grid.setAdapter(adapter = new Adapter());
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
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
        photos.clear();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).isFile()) photos.add(path);
            }
        } catch (RuntimeException e) {
            // No media provider or no permission: the folder scan below still runs.
        }
        List<File> scanned = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), scanned, 3);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), scanned, 3);
        scan(getExternalFilesDir(Environment.DIRECTORY_PICTURES), scanned, 3);
        Collections.sort(scanned, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : scanned) if (!photos.contains(f.getAbsolutePath())) photos.add(f.getAbsolutePath());
        selected.retainAll(photos);
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private static void scan(File dir, List<File> out, int depth) {
        File[] files = dir == null || depth < 0 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                if (!name.startsWith(".")) scan(f, out, depth - 1);
            } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                out.add(f);
            }
        }
    }

    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (selected.size() >= limit) {
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + limit + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout box = (FrameLayout) convertView;
            if (box == null) {
                box = new FrameLayout(PhotoSelectorActivity.this);
                box.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                ImageView image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                box.addView(image, new FrameLayout.LayoutParams(-1, -1));
                CheckBox check = new CheckBox(PhotoSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                box.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            }
            String path = photos.get(position);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 4;
            ((ImageView) box.getChildAt(0)).setImageBitmap(BitmapFactory.decodeFile(path, o));
            ((CheckBox) box.getChildAt(1)).setChecked(selected.contains(path));
            return box;
        }
    }
}
