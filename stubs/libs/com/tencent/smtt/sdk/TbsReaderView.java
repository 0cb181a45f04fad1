// Stand-in for the Tencent TBS document reader, written for this project. The served SDK
// (tbssdk 44286) refuses to build a TbsReaderView ("Current SDK not support TbsReaderView"): the
// real reader is the X5 core that a device downloads, which cannot be had here. This class
// replaces the SDK's one (it compiles over it): it accepts the office, pdf and text types, shows
// a text file's content, and for other types the file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private final ReaderCallback callback;
    private final TextView content;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        content = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll);
    }

    /** Whether a file of this type (its extension) can be shown. */
    public boolean preOpen(String type, boolean isDownload) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    /** Shows the file named by the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(String.valueOf(bundle.getString("filePath")));
        if (!file.isFile()) {
            content.setText("文件不存在");
            return;
        }
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                content.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                return;
            } catch (IOException e) {
                content.setText("文件无法读取");
                return;
            }
        }
        content.setText(file.getName() + "\n" + file.length() + " 字节");
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
