/*
 * Opens a document inside the app with a TbsReaderView, given a file path and a display name
 * passed in the intent. onCreate binds the views, sets up the back button and calls initData.
 * initData derives the title, adds the reader view to the frame, makes sure a temporary directory
 * exists, and opens the file if preOpen accepts its type. The reader view is kept in a field so
 * onDestroy can stop it.
 */
package com.AlvaTix.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TBSReaderActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {
    /**
     * Created in initData; it is still null if the activity is destroyed before that runs, which
     * is why onDestroy checks it.
     */
    private TbsReaderView mtbsReaderView;
    private String name;
    @BindView(R.id.topBar)
    TopBarView topBar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * The extras are read back in initData under the same keys, "url" and "name".
     */
    public static void start(Context context, String path, String name) {
        Intent intent = new Intent(context, TBSReaderActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbsreader);
        ButterKnife.bind(this);
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                TBSReaderActivity.this.finish();
            }
        });
        initData();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mtbsReaderView != null) {
            mtbsReaderView.onStop();
        }
    }

    private void initData() {
        String path = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        try {
            // The title is the name up to the first ';' and then up to the first '.'; for example
            // "report.pdf;x" becomes "report".
            topBar.getTvTitleText().setText("" + name.split(";")[0].split("\\.")[0]);
        } catch (Exception e) {
            // If the first split fails, for example when the name is "." and splitting on the dot
            // leaves an empty array, the title falls back to the part before ';'. A null name
            // fails here too and ends with an empty title.
            try {
                topBar.getTvTitleText().setText("" + name.split(";")[0]);
            } catch (Exception e1) {
                topBar.getTvTitleText().setText("");
            }
        }
        mtbsReaderView = new TbsReaderView(this, this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(mtbsReaderView, lp);//这里的layout用来放置mTbsReaderView
        /**sd卡下 /TbsReaderTemp 临时目录，不存在时先创建*/
        String bsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        // mkdir creates only the last directory level. A failure is only logged, and opening the
        // file still goes ahead.
        File bsReaderTempFile = new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", bsReaderTemp);
        // The file type is the text after the last '.' of the name. openFile runs only when
        // preOpen returns true; otherwise the reader stays blank.
        boolean result = mtbsReaderView.preOpen(getFileType(name), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            mtbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last '.', so "a.b.docx" gives "docx". A null or empty name, or a
     * name with no dot, gives an empty string.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }
}
