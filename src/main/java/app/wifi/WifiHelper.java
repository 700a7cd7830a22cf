/*
 * Wraps the system WifiManager to add and join networks, track the current connection and store a
 * text record on external storage. A single shared instance caches the WifiInfo read at
 * construction, refreshWifiInfo may replace it, and getSsid reports from that cache. connectWifi
 * builds a WifiConfiguration for each cipher kind and hands it to the manager. saveMessage
 * overwrites qnwifi/readMsg.txt, saveKeyValue and saveJson feed it JSON text, and readMessage
 * reads that file back.
 */
package app.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.beldetro.mywifi.base.BaseApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

/**
 * WIFI连接辅助类
 */
public class WifiHelper {
    /**
     * Set by the first getInstance call; later calls keep it whatever context they pass.
     */
    public static WifiHelper instance;
    public WifiManager wifiManager;
    public WifiInfo wifiInfo;

    public WifiHelper(Context appContext) {
        wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        // Snapshot taken once here; it only changes when refreshWifiInfo replaces it.
        wifiInfo = wifiManager.getConnectionInfo();
    }

    public static WifiHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                instance = new WifiHelper(ctx);
            }
        }
        return instance;
    }


    /**
     * Returns the live connection info only while the Wi-Fi network reports connected, otherwise
     * null, and may update the cached fields as a side effect.
     */
    public WifiInfo refreshWifiInfo(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {//已经联网
            WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiMgr.getConnectionInfo();
            // A known network replaces the cached one, so getSsid follows a move to another network.
            if (wifiInfo == null || wifiInfo.getSSID().contains("<unknown ssid>") || !connectionInfo.getSSID().contains("<unknown ssid>")) {
                this.wifiInfo = connectionInfo;
                this.wifiManager = wifiMgr;
            }
            // The fresh info is returned even when the cache keeps the older entry, for example
            // when a known cached SSID stays while the new read shows <unknown ssid>.
            return connectionInfo;//返回refreshed wifi info
        } else {
            return null;
        }
    }


    /**
     * 获取的WiFi密码的加密方式
     */
    public enum WifiCipher {
        WIFI_CIPHER_NOPASS(0),
        WIFI_CIPHER_WEP(1),
        WIFI_CIPHER_WPA(2),
        WIFI_CIPHER_WPA2(3);

        /**
         * The number is accepted but not stored, so only the constant itself matters, and
         * connectWifi compares constants by identity.
         */
        WifiCipher(int type) {}
    }

    /**
     * 添加并连接指定WiFi，返回网络ID，失败返回-1
     */
    public int connectWifi(String ssid, String wpsPass, WifiCipher type) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        // The SSID is wrapped in double quotes, the form WifiConfiguration uses for a plain-text
        // network name.
        wifiConfig.SSID = "\"" + ssid + "\"";

        // One branch fills in the security settings for the cipher kind; a null type runs none,
        // leaving only the SSID set.
        if (type == WifiCipher.WIFI_CIPHER_NOPASS) {
            wifiConfig.wepKeys[0] = "";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (type == WifiCipher.WIFI_CIPHER_WEP) {
            wifiConfig.hiddenSSID = true;
            // The key is quoted, so it is passed as a text passphrase rather than as hex digits.
            wifiConfig.wepKeys[0] = "\"" + wpsPass + "\"";
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (type == WifiCipher.WIFI_CIPHER_WPA) {
            wifiConfig.preSharedKey = "\"" + wpsPass + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        } else if (type == WifiCipher.WIFI_CIPHER_WPA2) {
            // WPA2 sets the same fields as WPA except the protocol bit, and adds CCMP to the group
            // and pairwise ciphers alongside TKIP.
            wifiConfig.preSharedKey = "\"" + wpsPass + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        // addNetwork returns -1 when the system rejects the config; that value is passed straight
        // back and nothing is enabled.
        int netID = wifiManager.addNetwork(wifiConfig);
        if (netID == -1) {
            return -1;
        }
        // The true argument asks the system to disable other saved networks so that this one is
        // tried.
        wifiManager.enableNetwork(netID, true);

        return netID;
    }

    public String getSsid() {
        // Returns the text NULL when nothing is cached; otherwise it strips the quotes the system
        // puts around names, so a name reported as quoted Home becomes Home.
        return wifiInfo == null ? "NULL" : wifiInfo.getSSID().replace("\"", "");
    }

    /**
     * Maps RSSI linearly from -100 dBm to -55 dBm onto 0 to numLevels - 1, clamping values outside
     * that span. Example with numLevels 5: rssi -70 becomes 30 after the shift, 4 * 30 / 45 is
     * about 2.67, and the cast truncates it to 2.
     */
    public static int calculateSignalLevel(int rssi, int numLevels) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -55) {
            return (numLevels - 1);
        } else {
            rssi -= -100;
            return (int) ((numLevels - 1) * (float) rssi / (-55 - -100));
        }
    }

    //保存单个信息
    public  void saveMessage(String wifiInfo) {
        // Writes only when external storage is mounted; otherwise it shows a toast and writes
        // nothing. IO errors are printed and skip the success toast.
        FileOutputStream fos;
        BufferedWriter bufferedWriter = null;
        String root = Environment.getExternalStorageState();
        if (root.equals(Environment.MEDIA_MOUNTED)){
            File file = Environment.getExternalStorageDirectory();
            try {
                Log.e("TAG", "======SD卡根目录："+file.getCanonicalPath());
                if (file.exists()){
                    Log.e("TAG", "file.getCanonicalPath() == " + file.getCanonicalPath());
                }
                new File(file, "qnwifi").mkdirs();
                // The false flag truncates, so each save replaces the whole file instead of adding
                // to it.
                fos = new FileOutputStream(file.getCanonicalPath() + "/qnwifi/readMsg.txt",false);

                bufferedWriter = new BufferedWriter(new OutputStreamWriter(fos));
                // A line break goes before the text, so the file starts with an empty line;
                // readMessage joins lines without separators, so that line leaves no trace in what
                // it returns.
                bufferedWriter.newLine();

                bufferedWriter.write(wifiInfo);
                Toast.makeText(BaseApplication.appContext, "保存成功", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedWriter != null) {
                    try {
                        // Closing the writer also closes fos and flushes the buffered text to the
                        // file.
                        bufferedWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            Toast.makeText(BaseApplication.appContext, "请检查SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores a one-entry JSON object such as {"k":"v"}, replacing anything saved before.
     */
    public  void saveKeyValue(String key, String value){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
            saveMessage(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "toJson: " + e);
        }
    }
    //向JSON对象添加一项后保存
    public void saveJson(JSONObject jsonObject, String key, String value) {
        // The key is added to the caller's own object, so the change stays visible after the save,
        // and an existing key is overwritten.
        try {
            jsonObject.put(key, value);
            saveMessage(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "toJson: " + e);
        }
    }
    //读取文件信息
    public  String readMessage() {
        StringBuilder sb = new StringBuilder();
        String root = Environment.getExternalStorageState();
        if (root.equals(Environment.MEDIA_MOUNTED)){
            File file = Environment.getExternalStorageDirectory();
            BufferedReader br = null;
            try {
                // A missing file is caught silently and yields an empty string; other read errors
                // return whatever was read before the failure.
                FileInputStream fi = new FileInputStream(file + "/qnwifi/readMsg.txt");
                br = new BufferedReader(new InputStreamReader(fi));
                String s;
                while ((s = br.readLine()) != null) {
                    // Lines are concatenated with no separator, so content on several lines comes
                    // back as one line.
                    sb.append(s);
                }
            } catch (FileNotFoundException e1) {
                // 文件不存在时返回空内容
            }catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else {
            // When storage is not mounted the method shows a toast and returns an empty string,
            // the same value a missing file gives.
            Toast.makeText(BaseApplication.appContext, "SD卡未就绪", Toast.LENGTH_SHORT).show();
            return "";

        }

        return sb.toString();

    }

}
