/*
 * Hosts two tabs of CanteenInventoryFragment in a ViewPager driven by a SmartTabLayout: the
 * food-inbound tab passes type 1 in its argument bundle and the food-outbound tab passes type 2.
 * onCreate sets the layout, binds the annotated views and only then builds the tabs, because
 * initIndicator reads topBar, viewpager and tablayout.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AlvaTix.R;
import com.AlvaTix.fragment.CanteenInventoryFragment;
import com.AlvaTix.widget.TopBarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CanteenInventoryActivity extends AppCompatActivity {
    @BindView(R.id.topBar)
    TopBarView topBar;

    @BindView(R.id.tablayout)
    SmartTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_inventory);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initIndicator();
    }

    private void initIndicator() {
        Bundle bundle = new Bundle();
        Bundle bundleOutBound = new Bundle();
        Bundle bundleBatchAdd = new Bundle();
        // Both tabs use the same fragment class, so the type argument is the only thing that
        // separates them.
        bundle.putInt("type", 1);
        bundleOutBound.putInt("type", 2);

        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                CanteenInventoryActivity.this.finish();
            }
        });
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("食品入库", CanteenInventoryFragment.class, bundle)
                        .add("食品出库", CanteenInventoryFragment.class, bundleOutBound)
                        .create());
        viewpager.setAdapter(adapter);
        // The tab strip is attached to the pager only after the pager has its adapter.
        tablayout.setViewPager(viewpager);
    }
}
