/*
 * A two-page variant of the main screen: a ViewPager with a home fragment and a me fragment, plus
 * two bar TextViews kept in step through selectTab. Unlike MainActivity it opens no wallpaper
 * picker and starts no service. The home page sits at index 0, and selectTab, onClick and the
 * permission forwarding all rely on that.
 */
package com.beldetro.mywifi.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.NoScrollViewPager;
import com.beldetro.mywifi.fragment.HomeFragment;
import com.beldetro.mywifi.fragment.MeFragment;

import app.wifi.ui.WifiFragmentPagerAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public NoScrollViewPager vpContent;
    public TextView tvHome, tvMe;
    public List<BaseFragment> fragments;
    public WifiFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_pure_ui;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MeFragment());

        pagerAdapter = new WifiFragmentPagerAdapter(getSupportFragmentManager(), 0, fragments);
        vpContent.setAdapter(pagerAdapter);
        // Two pages are at most one apart, so this limit keeps both fragments alive.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(this);
        vpContent.setNoScroll(false);

        // 第一次进入首页 默认选中第一个页卡
        selectTab(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 用于切换至对应的页卡
     * 主要是要保持navigationbar与UI同步
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Uses the same reset-then-highlight steps as MainActivity.selectTab, over two tabs: 0
     * highlights home and 1 highlights me. Any other index leaves both grey, and setCurrentItem
     * clamps it, e.g. -1 shows page 0.
     */
    public final void selectTab(int checkedId) {
        // 底部导航栏颜色变更——未选择时
        tvHome.setTextColor(getResources().getColor(R.color.color_777777));
        Drawable drawalbe = getResources().getDrawable(R.mipmap.icon_wifi_un);
        // The bounds are needed because setCompoundDrawables uses them as the drawn size.
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvHome.setCompoundDrawables(null, drawalbe, null, null);
        tvMe.setTextColor(getResources().getColor(R.color.color_777777));
        drawalbe = getResources().getDrawable(R.mipmap.icon_me_un);
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvMe.setCompoundDrawables(null, drawalbe, null, null);

        switch (checkedId) {
            case 0:
                // 底部导航栏颜色变更
                tvHome.setTextColor(getResources().getColor(R.color.color_0379FC));
                drawalbe = getResources().getDrawable(R.mipmap.icon_wifi);
                drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
                tvHome.setCompoundDrawables(null, drawalbe, null, null);

                break;
            case 1:
                // 底部导航栏颜色变更
                tvMe.setTextColor(getResources().getColor(R.color.color_0379FC));
                drawalbe = getResources().getDrawable(R.mipmap.icon_me);
                drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
                tvMe.setCompoundDrawables(null, drawalbe, null, null);

                break;
        }

        /**
         * 用于切换至对应的页卡
         */
        vpContent.setCurrentItem(checkedId);
    }

    /**
     * The ids tv_home and tv_me map to pages 0 and 1; any other view returns without changing the
     * tab.
     */
    public void onClick(View view) {
        int checkedId = 0;
        switch (view.getId()) {
            case R.id.tv_home:
                checkedId = 0;
                break;
            case R.id.tv_me:
                checkedId = 1;
                break;
            default:
                return;
        }

        selectTab(checkedId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 goes to fragments.get(0), which is the HomeFragment in this list, unlike index
        // 1 in MainActivity.
        if (requestCode == 101) {
            fragments.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
