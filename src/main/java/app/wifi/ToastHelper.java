/*
 * Shows short toasts through one static Toast built with the first caller's context; later calls
 * only change its text and show it again.
 */
package app.wifi;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static Toast toast;

    public static void showToast(Context ctx, CharSequence str) {
        if (ToastHelper.toast == null) {
            ToastHelper.toast = Toast.makeText(ctx, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }
    
}
