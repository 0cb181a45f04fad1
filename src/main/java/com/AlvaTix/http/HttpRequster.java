/*
 * Wraps OkHttp for form, JSON, multipart and download calls, with one instance built per caller
 * activity. The static client is rebuilt by each constructor, but every build uses the same static
 * per-host cookie store, so a session persists across instances. Each get, post and upload method
 * builds a Request and passes it to request(), which adds the common headers and enqueues the
 * call. Results come back through IHttpCallback: onSuccess on the worker thread, and onError and
 * onFailure on the UI thread. downFile uses its own bare client instead, so it sends no cookies or
 * headers.
 */
package com.AlvaTix.http;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.AlvaTix.activity.login.LoginActivity;
import com.AlvaTix.bean.BaseParam;
import com.AlvaTix.bean.FileParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：网络请求
 */
public final class HttpRequster {

    /**
     * Instance builder used only by post(String, String), so a second such call on the same
     * instance overwrites the URL and body set by the first.
     */
    private Request.Builder builder;

    /**
     * Static and reassigned by every constructor, so all instances send through the most recently
     * built client.
     */
    private static OkHttpClient client;

    private MediaType mediaType;

    private AppCompatActivity activity;

    private Context context;

    private boolean isShowLoading = true;

    //用于将cookie保存
    private static final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    public HttpRequster(AppCompatActivity activity, Context context) {
        this.activity = activity;
        this.context = context;

        builder = new Request.Builder();

        client = new OkHttpClient();
        // Media type for both post methods, whose bodies are JSON text.
        mediaType = MediaType.parse("application/json; charset=utf-8");


        //添加自定义的cookie存取
        CookieJar cookieJar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl httpUrl, @NonNull List<Cookie> list) {
                synchronized (cookieStore) {
                    List<Cookie> merged = new ArrayList<>();
                    List<Cookie> old = cookieStore.get(httpUrl.host());
                    if (old != null) {
                        for (Cookie c : old) {
                            boolean replaced = false;
                            for (Cookie n : list) {
                                if (n.name().equals(c.name())) {
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) {
                                merged.add(c);
                            }
                        }
                    }
                    merged.addAll(list);
                    cookieStore.put(httpUrl.host(), merged);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies;
                synchronized (cookieStore) {
                    cookies = cookieStore.get(httpUrl.host());
                }

                if (httpUrl.url().toString().contains("account/login")) {
                    cookies = new ArrayList<>();
                }

                //如果cookie为Null，返回空的list
                return cookies != null ? cookies : new ArrayList<>();
            }
        };

        // This client, with a 30 second read timeout and the custom cookie jar, is the one
        // request() uses.
        client = new OkHttpClient()
                .newBuilder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .build();

        //添加对https的支持 -- 暂时用不到在需要开启
        client.newBuilder().sslSocketFactory(createSSLSocketFactory());
    }

    /**
     * 创建一个使用系统默认证书校验的SSLSocketFactory
     *
     * @return
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * Get请求，不带参数
     *
     * @param url
     * @param listener
     */
    public void get(String url, final IHttpCallback listener) {
        Request request = new Request.Builder().url(url).get().build();
        request(request, listener);
    }

    /**
     * Get请求，不带参数 设置是否显示loading
     *
     * @param url
     * @param listener
     * @param ishowLoading
     */
    public void get(String url, final IHttpCallback listener, boolean ishowLoading) {
        this.isShowLoading = ishowLoading;
        Request request = new Request.Builder().url(url).get().build();
        request(request, listener);
    }

    /**
     * Get请求，带参数
     *
     * @param url
     * @param params
     * @param callback
     */
    public void get(String url, HashMap<String, String> params, final IHttpCallback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (String key : params.keySet()) {
            urlBuilder.addQueryParameter(key, params.get(key));
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();

        request(request, callback);
    }

    /**
     * Post请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public <T extends BaseParam> void post(String url, T params, final IHttpCallback callback) {
        RequestBody body = FormBody.create(mediaType, params.toJson());
        Request request = new Request.Builder().url(url).post(body).build();

        request(request, callback);
    }

    public void post(@NonNull String url, String jsonString, @NonNull final IHttpCallback callback) {
        RequestBody body = FormBody.create(mediaType, jsonString);
        this.builder.url(url).post(body);
        Request request = builder.build();

        request(request, callback);
    }

    /**
     * 上传文件
     *
     * @param url      地址
     * @param fileList 要上传的文件
     */
    public void uploadFile(String url, List<FileParam> fileList, final IHttpCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型
        builder.setType(MultipartBody.FORM);

        //追加文件
        for (FileParam bean : fileList) {

            //压缩图片并获取压缩后的文件路径
            String compressImagePath = bean.getPath();
            if (bean.getType() == 1) {
                compressImagePath = compressImage(bean.getPath());
            }

            File file = new File(compressImagePath);
            // A null media type means the file part carries no Content-Type.
            RequestBody fileBody = RequestBody.create(null, file);
            builder.addFormDataPart("fileList", file.getName(), fileBody);
            builder.addFormDataPart("typeList", bean.getType() + "");
        }

        //创建RequestBody
        MultipartBody body = builder.build();

        //创建Rquest
        Request request = new Request.Builder()
                .url(url).post(body)
                .build();

        request(request, callback);
    }

    /**
     * 压缩图片并返回图片地址
     *
     * @param path
     * @return
     */
    public static String compressImage(String path) {
        Log.e("图片压缩", "原始图片地址 = " + path);
        //获取压缩图片的质量
        int quality = 50;
        //设置保存的图片的文件名
        String desFileName = Environment.getExternalStorageDirectory().getPath() + "/Director/" + System.currentTimeMillis() + ".jpg";
        //读取文件并将其转换成Bitmap类型
        Bitmap photo = BitmapFactory.decodeFile(path);
        //将bitmap写入到指定路径
        File tagFile = new File(desFileName);
        try {
            if (!tagFile.exists()) {
                //获取上级目录的文件信息对象 然后调用mkdirs()方法创建文件夹 最后调用createNewFile()方法创建文件
                tagFile.getParentFile().mkdirs();
                tagFile.createNewFile();
            } else {
                // An existing file is deleted, and the FileOutputStream below creates it again.
                tagFile.delete();
            }
            try (FileOutputStream out = new FileOutputStream(tagFile)) {
                photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } catch (Exception e) {
            Log.e("图片压缩", "图片压缩失败", e);
            return path;
        }
        Log.e("图片压缩", "图片压缩成功，压缩后路径为 = " + tagFile.getAbsolutePath());
        return tagFile.getPath();

    }

    /**
     * 上传文件
     *
     * @param url      地址
     */
    public void uploadBitmap(String url,Bitmap bm, final IHttpCallback callback) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bitmaps = baos.toByteArray();
        Log.e("TAG", "图片大小 = " + bitmaps.length);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型
        builder.setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(null, bitmaps);
        // Dividing the millis by 10000 makes the name change every ten seconds; for example,
        // 123,450,000 ms gives 12345.jpg.
        builder.addFormDataPart("fileList", System.currentTimeMillis() / 10000 + ".jpg", fileBody);
        builder.addFormDataPart("typeList", "1" + "");

        //创建RequestBody
        MultipartBody body = builder.build();

        //创建Rquest
        Request request = new Request.Builder()
                .url(url).post(body)
                .build();

        request(request, callback);
    }

    /**
     * 文件下载地址
     *
     * @param url     url地址
     * @param saveDir 保存位置
     */
    public void downFile(String url, final String saveDir, final String fileName, final DownListener listener) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure();
                    return;
                }
                InputStream is = null;
                byte[] buff = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                //储存下载文件的目录
                String savePath = isExistDir(saveDir);

                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    Log.e("aaaaaaaaaaaa", total + "");
                    File file = new File(savePath, fileName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        sum += len;
                        // Example: 1024 of 4096 bytes gives 25. contentLength is -1 when no length
                        // is sent, and no progress is reported then.
                        if (total > 0) {
                            // Float math avoids long overflow of sum * 100 and gives whole
                            // percents.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                            listener.onDowning(progress);
                        }
                    }
                    // Flushed before onSuccess so the file is complete when the listener is told.
                    fos.flush();
                    //下载完成
                    listener.onSuccess();
                } catch (Exception e) {
                    Log.e("Exception", "Exception", e);
                    listener.onFailure();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在 ---内部使用
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        Log.e("下载地址", "savePath = " + savePath);
        return savePath;
    }

    /**
     * Request常用请求
     *
     * @param request
     * @param callback
     */
    private void request(Request request, final IHttpCallback callback) {
        Request.Builder builder = request.newBuilder();
        // 添加请求头
        builder.addHeader("reqno", TextUtils.isEmpty(HttpContact.taken) ? "" : HttpContact.taken);
        // 链路ID
        builder.addHeader("traceId", "");
        // 流水号
        HttpContact.serialno = System.currentTimeMillis() + "";
        builder.addHeader("SerialNO", HttpContact.serialno);
        builder.addHeader("DeviceType", "2");
        // 设备编码
        builder.addHeader("DeviceNO", "");
        Request newRequest = builder.build();
        client.newCall(newRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                Log.e("网络请求", "------onFailure--------");
                // Failures such as no connection or a timeout are posted to the UI thread with the
                // request URL.
                activity.runOnUiThread(() -> callback.onError(call.request().url().toString(), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                String requestUrl = call.request().url().toString();
                if (response.isSuccessful()) {
                    String result;

                    try {
                        // string() reads the whole body and closes it. An IOException while
                        // reading goes to onError on the UI thread.
                        result = response.body().string();
                        // Called directly on the worker thread, unlike onError and onFailure, so
                        // implementations must post UI work themselves. The login check below runs
                        // afterwards on the UI thread.
                        callback.onSuccess(activity, requestUrl, result);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A body that is not a JSON object throws here and is only
                                    // printed; the caller has already received onSuccess.
                                    JSONObject obj = new JSONObject(result);
                                    int code = obj.optInt("code");

                                    if (code == 403003) {// 需要登录
                                        Intent i = new Intent(activity,
                                                LoginActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // CLEAR_TOP brings an existing LoginActivity in the task
                                        // to the front and finishes the activities above it.
                                        activity.startActivity(i);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } catch (IOException e) {
                        Log.e("网络请求", "-----onResponse---------", e);
                        e.printStackTrace();
                        activity.runOnUiThread(() -> callback.onError(requestUrl, e));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx replies close the body unread and report only the status code.
                    response.close();
                    activity.runOnUiThread(() -> callback.onFailure(requestUrl, response.code()));
                }
            }
        });
    }
}
