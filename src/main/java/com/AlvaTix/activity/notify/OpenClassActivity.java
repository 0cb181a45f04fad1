/*
 * Shows an open class's details, lets the user pick up to three photos, uploads each to cloud
 * storage and submits the resulting URLs as a visit record. onProcessor takes the id from the
 * launch intent and loads the details, and it keeps the raw detail JSON in itemList.
 * onActivityResult clears the URL slots and starts one upload per photo. Each upload callback
 * fills its own slot and image view. The next button checks that every expected slot is filled,
 * joins the URLs and posts them. On success it opens CommitOpenClassActivity with the saved detail
 * JSON.
 */
package com.AlvaTix.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.TeachingCourseDetails;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CourseAddVisitParam;
import com.AlvaTix.param.IDParam;
import com.AlvaTix.utils.CharacterUtils;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;

public class OpenClassActivity extends BaseActivity implements View.OnClickListener {
    private TopBarView mTopBar;
    private ImageView mIv_open_class_item1;
    private ImageView mIv_open_class_item2;
    private ImageView mIv_open_class_item3;
    TextView mTv_open_class_title;
    TextView mTv_open_class_class;
    TextView mTv_open_class_time;
    TextView mTv_open_class_teacher;
    TextView tvEnter;
    private TextView mTv_open_class_next;
    SimpleDateFormat mSimpleDateFormat;
    private String mId;
    /**
     * Set to 1 while the photo picker is open; further taps on the first image are ignored until
     * it returns.
     */
    private int checkImg = 0;
    /**
     * Number of photos in the latest pick, or 0 before any pick returns; it decides how many URL
     * slots the submit check requires and joins.
     */
    private int imgNumber = 0;

    /**
     * Each slot holds the storage URL prefix plus the uploaded object's key. It stays empty until
     * its upload succeeds and is reset at every new pick.
     */
    private String imgUrl1 = "";
    private String imgUrl2 = "";
    private String imgUrl3 = "";
    /**
     * Raw detail response JSON, set only when the detail call returns the success code; it is
     * forwarded to the commit screen as the "result" extra.
     */
    String itemList;


    @Override
    public int setContentView() {
        return R.layout.activity_open_class;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // The extra is split on '=' and the second piece becomes the id, so "id=42" gives "42". It
        // must parse as an integer, because the detail and submit params both use Integer.valueOf
        // on it.
        mId = getIntent().getStringExtra(NotifyListActivity.EXTRA).split("=")[1];
        initTopBar();
        teachingDetails();
    }

    private void initTopBar() {
        // Course dates are shown to minute precision with this pattern.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(this::finish);
        tvEnter = (TextView) findView(R.id.tv_enter_class_teacher);

        mTv_open_class_title = (TextView) findView(R.id.tv_open_class_title);
        mTv_open_class_time = (TextView) findView(R.id.tv_open_class_time);
        mTv_open_class_class = (TextView) findView(R.id.tv_open_class_class);
        mTv_open_class_teacher = (TextView) findView(R.id.tv_open_class_teacher);

        mIv_open_class_item1 = (ImageView) findView(R.id.iv_open_class_item1);
        mIv_open_class_item2 = (ImageView) findView(R.id.iv_open_class_item2);
        mIv_open_class_item3 = (ImageView) findView(R.id.iv_open_class_item3);
        mTv_open_class_next = (TextView) findView(R.id.tv_open_class_next);

        // Only the first image and the next button take clicks; images two and three only display
        // uploaded photos.
        mIv_open_class_item1.setOnClickListener(this);
        mTv_open_class_next.setOnClickListener(this);

    }

    /**
     * 公开课详情接口
     */
    private void teachingDetails() {
        // The loading indicator is removed through the callback's dismiss(), which calls
        // dismissLoading().
        showLoading();
        IDParam param = new IDParam();
        param.setLecturerId(Integer.valueOf(mId));
        new HttpRequster(OpenClassActivity.this, EduApplication.getContext()).
                post(Constant.URL.TEACHING_COURSE_LECTURER_DETAILS, param, new HttpCallback<TeachingCourseDetails>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String result) {

                        // Parsing and view updates run on the UI thread because the views are
                        // changed here.
                        runOnUiThread(() -> {
                            Logger.json(result);
                            dismiss();
                            TeachingCourseDetails bean = new Gson().fromJson(result, TeachingCourseDetails.class);
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                // The title is the course name and subject name joined by "-",
                                // e.g. "Math" and "Algebra" give "Math-Algebra".
                                mTv_open_class_title.setText(bean.getData().getCourseName()+"-"+bean.getData().getSubjectName());
                                mTv_open_class_time.setText(mSimpleDateFormat.format(bean.getData().getCourseDate()));
                                mTv_open_class_class.setText(bean.getData().getClassName());
                                mTv_open_class_teacher.setText(bean.getData().getTeacherName());
                                tvEnter.setText(bean.getData().getVisitorTeacherNames());
                                // The JSON is saved only on success, so itemList stays null if the
                                // details never loaded.
                                itemList = result;

                            }
                        });

                    }

                    @Override
                    public void onSuccessTrue(TeachingCourseDetails bean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();

                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_class_item1:
                if (checkImg == 1) {
                    return;
                }
                checkImg = 1;
                Intent intent = new Intent(OpenClassActivity.this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The picker allows at most three photos, one for each URL slot and image view.
                intent.putExtra("limit", 3);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_open_class_next:
                // Submission needs at least one picked photo, and every picked photo uploaded.
                if (imgNumber == 0 || imgUrl1.isEmpty() || (imgNumber >= 2 && imgUrl2.isEmpty())
                        || (imgNumber >= 3 && imgUrl3.isEmpty())) {
                    ToastUtils.toastShort("请上传图片");
                    return;
                }
                CourseAddVisitParam param = new CourseAddVisitParam();
                param.setLectureId(Integer.valueOf(mId));
                // The slots are joined with commas in slot order; two photos uploaded as A and B
                // give "A,B".
                String img = "";
                // Only 1 to 3 can reach here, because a count of 0 was rejected by the check
                // above.
                switch (imgNumber) {
                    case 1:
                        img = imgUrl1;
                        break;
                    case 2:
                        img = imgUrl1 + "," + imgUrl2;
                        break;
                    case 3:
                        img = imgUrl1 + "," + imgUrl2 + "," + imgUrl3;
                        break;
                }
                param.setNoteImg(img);
                courseAddVisit(param);
                break;
        }

    }

    /**
     * 提交听课图片接口
     */
    private void courseAddVisit(CourseAddVisitParam param) {
        showLoading();
        new HttpRequster(OpenClassActivity.this, EduApplication.getContext()).
                post(Constant.URL.COURSE_ADD_VISIT, param, new HttpCallback<BasicBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String result) {
                        dismiss();
                        BasicBean bean = new Gson().fromJson(result, BasicBean.class);
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                // The commit screen receives the detail JSON saved by
                                // teachingDetails, not this submit response.
                                Intent intent = new Intent(OpenClassActivity.this, CommitOpenClassActivity.class);
                                intent.putExtra("result", itemList);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onSuccessTrue(BasicBean bean) {

                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard is cleared on any return from the picker, including a cancel, so the first
        // image can open it again.
        checkImg = 0;
        // Only a result carrying data is processed; a photo count outside 1 to 3 leaves the
        // previous slots and views untouched.
        if (data != null) {
            Bundle bundle = data.getExtras();
            List<String> photos = (List<String>) bundle.getSerializable("photos");
            switch (photos.size()) {
                case 1:
                    imgNumber = 1;
                    // All slots are cleared so that URLs from an earlier pick cannot satisfy the
                    // submit check while the new uploads are still running. Views for unused slots
                    // are hidden.
                    imgUrl1 = imgUrl2 = imgUrl3 = "";
                    mIv_open_class_item2.setVisibility(View.GONE);
                    mIv_open_class_item3.setVisibility(View.GONE);
                    // The second argument is the slot number, which ties each upload to its URL
                    // field and image view.
                    uploadImg2QiNiu(photos.get(0), 1);
                    break;
                case 2:
                    imgNumber = 2;
                    imgUrl1 = imgUrl2 = imgUrl3 = "";
                    mIv_open_class_item3.setVisibility(View.GONE);
                    uploadImg2QiNiu(photos.get(0), 1);
                    uploadImg2QiNiu(photos.get(1), 2);
                    break;
                case 3:
                    imgNumber = 3;
                    imgUrl1 = imgUrl2 = imgUrl3 = "";
                    uploadImg2QiNiu(photos.get(0), 1);
                    uploadImg2QiNiu(photos.get(1), 2);
                    uploadImg2QiNiu(photos.get(2), 3);
                    break;
            }
        }
    }

    /**
     * @param path 图片路径
     * @param i    第几张图片
     */
    private void uploadImg2QiNiu(String path, int i) {
        // The upload token and the public URL prefix come from shared preferences and default to
        // empty strings.
        String token = SPUtil.getStringValue("SharedPreferences", "qn_token", "");
        String qn_path = SPUtil.getStringValue("qn_sp", "qn_path", "");

        // Each call builds its own UploadManager, which picks the zone automatically.
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        // The object is stored under a random key. The key returned in the response, appended to
        // qn_path, forms the saved URL, so a prefix "P/" and key "abc" give "P/abc".
        uploadManager.put(path, CharacterUtils.getRandomString(), token, (s, responseInfo, jsonObject) -> {
            // Uploads finish in any order. Each success writes only its own slot, so the submit
            // check passes only after every expected slot is set.
            if (responseInfo.isOK()) {
                switch (i) {
                    case 1:
                        try {
                            imgUrl1 = qn_path + responseInfo.response.getString("key");
                            GlideUtils.loadImage(imgUrl1, OpenClassActivity.this, mIv_open_class_item1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            // Views two and three are shown only once their upload succeeds; view
                            // one is always visible.
                            mIv_open_class_item2.setVisibility(View.VISIBLE);
                            imgUrl2 = qn_path + responseInfo.response.getString("key");
                            GlideUtils.loadImage(imgUrl2, OpenClassActivity.this, mIv_open_class_item2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            mIv_open_class_item3.setVisibility(View.VISIBLE);
                            imgUrl3 = qn_path + responseInfo.response.getString("key");
                            GlideUtils.loadImage(imgUrl3, OpenClassActivity.this, mIv_open_class_item3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else {
                // A failed upload leaves its slot empty, so the user must pick the photos again
                // before submitting.
                ToastUtils.toastShort("上传失败");
            }
        }, null);
    }
}
