/*
 * Binds Wi-Fi scan results to RecyclerView rows and lets the user connect from them. Each bind
 * picks a lock or open signal icon from the result's capabilities and signal level. It then
 * compares the BSSID with the current connection from WifiHelper. The connected row gets a
 * safety-check button, and every other row gets connect handlers. Passwords are looked up by SSID
 * in the JSON store read through WifiHelper, and new ones go back through saveJson or
 * saveKeyValue. The field savedPasswords holds the last parsed store and is shared by all binds
 * and click handlers.
 */
package app.wifi.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.activity.WifiSafetyActivity;

import app.wifi.ToastHelper;
import app.wifi.WifiHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wi-Fi列表适配器
 */
public class WifiListAdapter extends RecyclerView.Adapter {

    /**
     * Used to start the safety activity, build password dialogs, load drawables, and refresh the
     * connection info.
     */
    public Context context;
    /**
     * Held as passed, not copied. Rows are read from it at bind time, and a null list counts as
     * empty.
     */
    public List<ScanResult> scanResults;
    public WifiHelper wifiHelper;
    /**
     * Last store parsed from readMessage. Each unconnected bind and each secure-row tap replace
     * it. It stays null until one parse succeeds, and in that case the dialogs save through
     * saveKeyValue instead of saveJson.
     */
    public JSONObject savedPasswords;

    /**
     * The listener argument is not stored. The adapter keeps the same context it passes to
     * WifiHelper.getInstance.
     */
    public WifiListAdapter(Context context, List<ScanResult> scanResults, WifiListListener listener) {
        this.context = context;
        this.scanResults = scanResults;
        wifiHelper = WifiHelper.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_wifi_list, parent, false);
        return new WifiItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates WifiItemViewHolder.
        WifiItemViewHolder myHolder = (WifiItemViewHolder) holder;
        // A null list or a position past its end leaves the holder as it was last bound.
        if (scanResults != null && scanResults.size() > position) {
            // the click handlers work on the result bound here, not on later list contents
            final ScanResult scanResult = scanResults.get(position);
            // Security is judged by substring search of the capabilities string. Any of WPA2,
            // WPA-PSK, WPA or WEP makes the row secure. A string with none of them, such as
            // "[ESS]", counts as open.
            boolean isSecure = false;
            if (scanResults.get(position).capabilities.contains("WPA2") || scanResults.get(position).capabilities.contains("WPA-PSK")) {
                isSecure = true;
            } else if (scanResults.get(position).capabilities.contains("WPA")) {
                isSecure = true;
            } else if (scanResults.get(position).capabilities.contains("WEP")) {
                isSecure = true;
            }
            // Levels 0, 1 and 2 get the 25, 50 and 75 icons, and any other value falls to the 100
            // icon. The lock variants are used for secure rows.
            int calculateSignalLevel = WifiHelper.calculateSignalLevel(scanResults.get(position).level, 4);
            if (isSecure) {
                if (calculateSignalLevel == 0) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_lock_rssi_25);
                } else if (calculateSignalLevel == 1) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_lock_rssi_50);
                } else if (calculateSignalLevel == 2) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_lock_rssi_75);
                } else {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_lock_rssi_100);
                }

            } else {
                if (calculateSignalLevel == 0) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_rssi_25);
                } else if (calculateSignalLevel == 1) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_rssi_50);
                } else if (calculateSignalLevel == 2) {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_rssi_75);
                } else {
                    myHolder.rssiIcon.setImageResource(R.mipmap.icon_wifi_rssi_100);
                }
            }
            myHolder.nameText.setText(scanResults.get(position).SSID);

            // Refreshed on every bind, so whichever row is rebound reflects the connection at that
            // moment.
            final WifiInfo connectInfo = wifiHelper.refreshWifiInfo(context);
            // The match is on BSSID, so only the access point in use is marked, not other access
            // points broadcasting the same SSID.
            if (connectInfo != null && connectInfo.getBSSID().equals(scanResults.get(position).BSSID)) {
                myHolder.statusText.setText("(已连接)");
                myHolder.statusText.setVisibility(View.VISIBLE);
                myHolder.actionButton.setVisibility(View.VISIBLE);
                myHolder.actionButton.setBackgroundResource(R.drawable.shape_3e9fff_border_100dp);
                myHolder.actionButton.setText("安全检测");
                // Explicit bounds are set because setCompoundDrawables draws nothing for a
                // drawable without bounds.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_wifi_check);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.actionButton.setCompoundDrawables(drawable, null, null, null);
                // Only the connected row's button opens WifiSafetyActivity.
                myHolder.actionButton.setOnClickListener(it -> {
                    context.startActivity(new Intent(context, WifiSafetyActivity.class));
                });
                // Removes the click handlers that a recycled holder may still carry from an
                // unconnected row, so tapping the connected row or its more button does nothing.
                myHolder.itemView.setOnClickListener(null);
                myHolder.moreButton.setOnClickListener(null);
            } else {
                myHolder.statusText.setText("");
                myHolder.statusText.setVisibility(View.GONE);
                myHolder.actionButton.setVisibility(View.GONE);
                // A holder recycled from the connected row drops its safety-check label, icon and
                // handler, so a tap on the button reaches the row as on a new holder.
                myHolder.actionButton.setText(R.string.tv_wifi_saved);
                myHolder.actionButton.setCompoundDrawables(null, null, null, null);
                myHolder.actionButton.setOnClickListener(null);
                myHolder.actionButton.setClickable(false);
                // strJson is read once per bind and captured by the row click handler. A tap
                // therefore reparses the store as it was at bind time, and a password saved after
                // that is not seen until the row is rebound.
                String strJson = wifiHelper.readMessage();
                // If the store fails to parse, the button stays GONE as set above and
                // savedPasswords keeps its previous value.
                try {
                    savedPasswords = new JSONObject(strJson);
                    // The button shows when a password is saved under this SSID. INVISIBLE
                    // rather than GONE keeps its space in the row.
                    if (savedPasswords.has(scanResults.get(position).SSID)) {
                        myHolder.actionButton.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.actionButton.setVisibility(View.INVISIBLE);
                    }
                    myHolder.actionButton.setBackgroundResource(R.drawable.shape_eeeeee_100dp);
                } catch (JSONException e) {
                }

                // A final copy is needed because isSecure is reassigned, and lambdas may capture
                // only effectively final locals.
                boolean finalIsSecure = isSecure;
                // A tap on a secure row connects with the password stored under its SSID. If no
                // password is stored, or the store doesn't parse, a JSONException sends control to
                // the catch, which asks for the password. An open row connects with an empty
                // password and WIFI_CIPHER_NOPASS.
                myHolder.itemView.setOnClickListener(it -> {
                    if (finalIsSecure) {
                        try {
                            savedPasswords = new JSONObject(strJson);
                            String password = savedPasswords.getString(scanResult.SSID);
                            // Order matters because "WPA2" also contains "WPA". For example,
                            // "[WPA2-PSK-CCMP][ESS]" must take the first branch and get
                            // WIFI_CIPHER_WPA2, not WPA.
                            if (scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA-PSK")) {
                                // The stored-password path drops the current network before
                                // connecting. The dialog paths connect without disconnecting
                                // first.
                                wifiHelper.wifiManager.disconnect();
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA2);
                            } else if (scanResult.capabilities.contains("WPA")) {
                                wifiHelper.wifiManager.disconnect();
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA);
                            } else if (scanResult.capabilities.contains("WEP")) {
                                wifiHelper.wifiManager.disconnect();
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WEP);
                            } else {
                                AlertDialog.Builder alertDailog = new AlertDialog.Builder(context);
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_password, null, false);
                                alertDailog.setView(dialogView);
                                ((TextView) dialogView.findViewById(R.id.tv_tips)).setText(scanResult.SSID);
                                EditText editText = dialogView.findViewById(R.id.et_password);
                                AlertDialog dialog = alertDailog.create();
                                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DialogCancelListener(dialog));
                                dialogView.findViewById(R.id.tv_connect).setOnClickListener(it2 -> {
                                    String inputPassword = editText.getText().toString().trim();
                                    if (inputPassword.length() < 8) {
                                        ToastHelper.showToast(context, "密码少于8位");
                                        return;
                                    }
                                    if (scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA-PSK")) {
                                        wifiHelper.connectWifi(scanResult.SSID, inputPassword, WifiHelper.WifiCipher.WIFI_CIPHER_WPA2);
                                    } else if (scanResult.capabilities.contains("WPA")) {
                                        wifiHelper.connectWifi(scanResult.SSID, inputPassword, WifiHelper.WifiCipher.WIFI_CIPHER_WPA);
                                    } else if (scanResult.capabilities.contains("WEP")) {
                                        wifiHelper.connectWifi(scanResult.SSID, inputPassword, WifiHelper.WifiCipher.WIFI_CIPHER_WEP);
                                    }
                                    if (savedPasswords != null) {
                                        wifiHelper.saveJson(savedPasswords, scanResult.SSID, inputPassword);
                                    } else {
                                        wifiHelper.saveKeyValue(scanResult.SSID, inputPassword);
                                    }
                                    dialog.dismiss();
                                });
                                dialog.show();
                            }
                        } catch (JSONException e) {
                            // Shows the SSID in tv_tips and asks for a password. The cancel view
                            // only dismisses the dialog.
                            AlertDialog.Builder alertDailog = new AlertDialog.Builder(context);
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_password, null, false);
                            alertDailog.setView(dialogView);
                            ((TextView) dialogView.findViewById(R.id.tv_tips)).setText(scanResult.SSID);
                            EditText editText = dialogView.findViewById(R.id.et_password);
                            AlertDialog dialog = alertDailog.create();
                            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(dialog));
                            dialogView.findViewById(R.id.tv_connect).setOnClickListener(it2 -> {
                                String password = editText.getText().toString().trim();
                                // Input is trimmed before the length check. For example, " 1234567
                                // " trims to 7 characters, so a toast is shown and the dialog
                                // stays open.
                                if (password.length() < 8) {
                                    ToastHelper.showToast(context, "密码少于8位");
                                    return;
                                }
                                // The cipher is chosen by the same order as the row tap, with WPA2
                                // or WPA-PSK tested before WPA.
                                if (scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA-PSK")) {
                                    wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA2);
                                } else if (scanResult.capabilities.contains("WPA")) {
                                    wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA);
                                } else if (scanResult.capabilities.contains("WEP")) {
                                    wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WEP);
                                }
                                // savedPasswords is read at tap time, so it may come from a later
                                // bind of another row. If it is null, no parse has succeeded yet
                                // and the password goes to saveKeyValue.
                                if (savedPasswords != null) {
                                    wifiHelper.saveJson(savedPasswords, scanResult.SSID, password);
                                } else {
                                    wifiHelper.saveKeyValue(scanResult.SSID, password);
                                }
                                dialog.dismiss();
                            });
                            dialog.show();
                        }
                    } else {
                        wifiHelper.connectWifi(scanResult.SSID, "", WifiHelper.WifiCipher.WIFI_CIPHER_NOPASS);
                    }
                });

                // On a secure row the more button always asks for a password, even when one is
                // stored. On an open row it connects directly with no password.
                myHolder.moreButton.setOnClickListener(it -> {
                    if (finalIsSecure) {
                        AlertDialog.Builder alertDailog = new AlertDialog.Builder(context);
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_password, null, false);
                        alertDailog.setView(dialogView);
                        ((TextView) dialogView.findViewById(R.id.tv_tips)).setText(scanResult.SSID);
                        EditText editText = dialogView.findViewById(R.id.et_password);
                        AlertDialog dialog = alertDailog.create();
                        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DialogCloseListener(dialog));
                        dialogView.findViewById(R.id.tv_connect).setOnClickListener(it2 -> {
                            String password = editText.getText().toString().trim();
                            if (password.length() < 8) {
                                ToastHelper.showToast(context, "密码少于8位");
                                return;
                            }
                            if (scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA-PSK")) {
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA2);
                            } else if (scanResult.capabilities.contains("WPA")) {
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WPA);
                            } else if (scanResult.capabilities.contains("WEP")) {
                                wifiHelper.connectWifi(scanResult.SSID, password, WifiHelper.WifiCipher.WIFI_CIPHER_WEP);
                            }
                            // Same save rule as the row dialogs: saveJson if a store was parsed,
                            // otherwise saveKeyValue.
                            if (savedPasswords != null) {
                                wifiHelper.saveJson(savedPasswords, scanResult.SSID, password);
                            } else {
                                wifiHelper.saveKeyValue(scanResult.SSID, password);
                            }
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else {
                        wifiHelper.connectWifi(scanResult.SSID, "", WifiHelper.WifiCipher.WIFI_CIPHER_NOPASS);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return scanResults == null ? 0 : scanResults.size();
    }

    /**
     * Looks up the five row views once per holder, so binding doesn't repeat findViewById.
     */
    public static class WifiItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView rssiIcon;
        public TextView nameText;
        public TextView statusText;
        public TextView actionButton;
        public ImageView moreButton;

        public WifiItemViewHolder(View itemView) {
            super(itemView);
            rssiIcon = itemView.findViewById(R.id.iv_wifi_rssi);
            nameText = itemView.findViewById(R.id.tv_wifi_name);
            statusText = itemView.findViewById(R.id.tv_wifi_status);
            actionButton = itemView.findViewById(R.id.tv_wifi_btn);
            moreButton = itemView.findViewById(R.id.iv_wifi_more);
        }
    }

    /**
     * Declares no methods, and the constructor does not keep the listener it receives.
     */
    public interface WifiListListener {

    }
}
