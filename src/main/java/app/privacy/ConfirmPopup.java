/*
 * Shows a full-width confirmation popup at the bottom of the activity with the given message, dims
 * the activity window to half alpha while it is open, and restores full alpha on dismissal. The
 * yes button acts by type: 1 clears the cache and 3 logs out, both through callback cast to
 * SettingCacheCleaner, which must be assigned before the tap.
 */
package app.privacy;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.login.support.SettingCacheCleaner;

import com.beldetro.mywifi.R;

public class ConfirmPopup {
    /**
     * 上下文
     */
    public Activity activity;

    /**
     * Assigned from outside after construction; for type 1 or 3 it must be a non-null
     * SettingCacheCleaner, otherwise the yes click throws.
     */
    public ConfirmCallback callback;

    public ConfirmPopup(Activity activity, String text, int type) {
        this.activity = activity;

        //获取跟布局
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the activity's own root view and serves only as
        // the token view for showAtLocation.
        View anchor = root.getChildAt(0);
        //填充布局
        View popview = View.inflate(activity, R.layout.popwindow_tuichu, null);
        //获取屏幕的宽度
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        //创建PopipWindow对象
        //设置宽高
        final PopupWindow popupWindow = new PopupWindow(popview, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //获取焦点
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss it, which
        // also fires the alpha reset below.
        popupWindow.setOutsideTouchable(true);
        //设置透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);


                WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                lp1.alpha = 1.0f;
                activity.getWindow().setAttributes(lp1);
            }
        });
        TextView yes = popview.findViewById(R.id.tv_yes);
        TextView no = popview.findViewById(R.id.text_camera_pop_cancel);
        TextView messageText = popview.findViewById(R.id.btn_camera_pop_camera);
        messageText.setText(text);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case 1:
                        ((SettingCacheCleaner) callback).clearCache();
                        break;
                    case 3:
                        ((SettingCacheCleaner) callback).settingsActivity.logout();
                        break;
                    default:
                        // Any other type returns without dismissing, so the popup stays open and
                        // nothing happens.
                        return;
                }
                popupWindow.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //设置pop透明效果
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置pop出现的位置
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置屏幕透明度
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

        // Set after showing; the dismiss listener puts alpha back to 1.0.
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);
    }


    public interface ConfirmCallback {
    }
}
