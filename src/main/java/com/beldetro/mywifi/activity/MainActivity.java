package com.beldetro.mywifi.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.base.BaseApplication;
import com.beldetro.mywifi.customview.NoScrollViewPager;
import com.beldetro.mywifi.fragment.HomeFragment;
import com.beldetro.mywifi.fragment.MeFragment;
import com.beldetro.mywifi.service.MyService;
import com.beldetro.mywifi.service.MyWallpaperService;

import app.wifi.ui.WifiFragmentPagerAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.fragment.MsgFragment;
import app.ui.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-tab host. Tab index i always means fragments.get(i), pager page i, and the i-th case in
 * both selectTab and onClick.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public NoScrollViewPager vpContent;
    public TextView tvMsg, tvHome, tvVideo, tvMe;
    public List<BaseFragment> fragments;
    public WifiFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_ui;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // This order fixes the tab indices: 0 messages, 1 home, 2 video, 3 me. If it changes,
        // selectTab, onClick and the index used in onRequestPermissionsResult must change with it.
        fragments = new ArrayList<>();
        fragments.add(new MsgFragment());
        fragments.add(new HomeFragment());
        fragments.add(new VideoFragment());
        fragments.add(new MeFragment());

        pagerAdapter = new WifiFragmentPagerAdapter(g(), 0, fragments);
        vpContent.setAdapter(pagerAdapter);
        // A limit of 4 covers the at most 3 neighbours any page has, so all four fragments stay
        // alive once loaded.
        vpContent.setOffscreenPageLimit(4);
        vpContent.a(this);
        vpContent.setNoScroll(false);

        // 第一次进入首页 默认选中页卡2
        selectTab(1);

        // Only when mainProcessFlag is false is the system live-wallpaper screen opened, with
        // MyWallpaperService preselected.
        if (!BaseApplication.mainProcessFlag) {
            // 打开动态壁纸设置界面
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, MyWallpaperService.class));
            startActivity(intent);
        }

        // 启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, a service started this way must call startForeground() within a few
            // seconds or the system stops the app.
            startForegroundService(new Intent(this, MyService.class));
        } else {
            startService(new Intent(MainActivity.this, MyService.class));
        }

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
        // Swipes and tab taps both end in selectTab, so the bottom bar and the visible page stay
        // in step.
        selectTab(position);
    }

    /**
     * First greys out all four tabs, then highlights only checkedId. A value outside 0..3 leaves
     * every tab grey, and setCurrentItem clamps it to the nearest valid page.
     */
    public final void selectTab(int checkedId) {
        // 底部导航栏颜色变更——未选择时
        tvMsg.setTextColor(getResources().getColor(R.color.color_777777));
        Drawable drawalbe = getResources().getDrawable(R.mipmap.icon_msg_un);
        // setCompoundDrawables draws with the drawable's own bounds. Without this setBounds the
        // icon has zero size and does not show.
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvMsg.setCompoundDrawables(null, drawalbe, null, null);
        tvHome.setTextColor(getResources().getColor(R.color.color_777777));
        drawalbe = getResources().getDrawable(R.mipmap.icon_wifi_un);
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvHome.setCompoundDrawables(null, drawalbe, null, null);
        tvVideo.setTextColor(getResources().getColor(R.color.color_777777));
        drawalbe = getResources().getDrawable(R.mipmap.icon_video_un);
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvVideo.setCompoundDrawables(null, drawalbe, null, null);
        tvMe.setTextColor(getResources().getColor(R.color.color_777777));
        drawalbe = getResources().getDrawable(R.mipmap.icon_me_un);
        drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
        tvMe.setCompoundDrawables(null, drawalbe, null, null);

        switch (checkedId) {
            case 0:
                // 底部导航栏颜色变更
                tvMsg.setTextColor(getResources().getColor(R.color.color_0379FC));
                drawalbe = getResources().getDrawable(R.mipmap.icon_msg);
                drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
                tvMsg.setCompoundDrawables(null, drawalbe, null, null);

                break;
            case 1:
                // 底部导航栏颜色变更
                tvHome.setTextColor(getResources().getColor(R.color.color_0379FC));
                drawalbe = getResources().getDrawable(R.mipmap.icon_wifi);
                drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
                tvHome.setCompoundDrawables(null, drawalbe, null, null);

                break;
            case 2:
                // 底部导航栏颜色变更
                tvVideo.setTextColor(getResources().getColor(R.color.color_0379FC));
                drawalbe = getResources().getDrawable(R.mipmap.icon_video);
                drawalbe.setBounds(0, 0, drawalbe.getIntrinsicWidth(), drawalbe.getIntrinsicHeight());
                tvVideo.setCompoundDrawables(null, drawalbe, null, null);

                break;
            case 3:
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

    public void onClick(View view) {
        // Any id other than the four tabs returns early, so this initial 0 never triggers a
        // switch.
        int checkedId = 0;
        switch (view.getId()) {
            case R.id.tv_msg:
                checkedId = 0;
                break;
            case R.id.tv_home:
                checkedId = 1;
                break;
            case R.id.tv_video:
                checkedId = 2;
                break;
            case R.id.tv_me:
                checkedId = 3;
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
        // Results for request code 101 go to fragments.get(1), the HomeFragment. Other codes stop
        // at super.
        if (requestCode == 101) {
            fragments.get(1).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
