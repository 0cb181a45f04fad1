/*
 * Builds a two-tab screen in which each title is paired with a fragment in a ViewPager, linked to
 * a custom TabLayout, under a top bar whose left action closes the screen. onProcessor is the
 * setup entry: it wires the top bar, asks for storage permissions on API 23 and up, then fills the
 * titles and fragments lists in matching order. It then gives both lists to one ViewPagerAdapter
 * and links the tab layout to the pager only after the pager has that adapter. The two lists are
 * fields that are appended to, so their indexes stay paired only while each add to one is matched
 * by an add to the other.
 */
package com.AlvaTix.home.tab_4;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.FamilyCommitteeFragment;
import com.AlvaTix.fragment.FamilyCommitteeResourcesFragment;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 *
 * 家委会制度
 */

public class FamilyCommitteeActivity extends BaseActivity {
    private TabLayout mTabLayout;
    /**
     * Index i here is the page shown under titles index i, so both lists must grow in the same
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();                 //管理fragment
    private List<String> titles = new ArrayList<>();                     //管理tite
    private ViewPager mViewPager;
    private TopBarView topBar;


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Runtime permission requests exist only from API 23; on older systems the request is
        // skipped entirely.
        if (Build.VERSION.SDK_INT >=23){
            showConfirmAppPermissions();        //申请必要的动态权限
        }

        mTabLayout = findViewById(R.id.title_tab);
        mViewPager = findViewById(R.id.content_view_pager);

        //选项卡名称
        titles.add("家委会制度");
        titles.add("家委会资源");

        //fragment 对应的选项卡
        fragments.add(new FamilyCommitteeFragment(1));
        // Adding this second entry after the second title keeps the resources fragment under
        // "家委会资源".
        fragments.add(new FamilyCommitteeResourcesFragment(2));


        // The adapter receives both lists as they stand here, after the two pairs are in place.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),titles,fragments);
        mViewPager.setAdapter(adapter);

        //tab指示器的使用状态
        mTabLayout.setTabMode(1);
        mTabLayout.setNeedSwitchAnimation(true);
        mTabLayout.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(this, 25));

        // Linking comes last, once the pager already has its adapter and the indicator width is
        // set.
        mTabLayout.setupWithViewPager(mViewPager);                                                        //设置tab和fragment关联
    }

    private void initTopBar() {
        topBar  = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> FamilyCommitteeActivity.this.finish());
    }
    /**
     * Requests storage access while write access is missing, whether or not the system wants a
     * rationale shown. Read and write are asked for together under request code 1.
     */
    public void showConfirmAppPermissions(){
        // Only the write permission is checked, but read is requested with it, so read is asked
        // for only while write is missing.
        if ((ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)){
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE},
                        1);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE},
                        1);
            }
        }
    }


    /**
     * Layout resource that holds the topBar, title_tab and content_view_pager views looked up in
     * onProcessor.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_family_committee;
    }
}
