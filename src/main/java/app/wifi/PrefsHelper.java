/*
 * Wraps one SharedPreferences file named shared_file behind a lazily built shared instance that
 * reads and writes strings and booleans. Both getInstance methods create the instance only on
 * their first call, under the static lock, and later calls return it whatever context they pass.
 * The no-argument path builds prefs only when the new object's context field is already set, so
 * getInstance(Context) must run first for prefs and editor to exist.
 */
package app.wifi;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;
    public static PrefsHelper instance;
    /**
     * Zero-length array used only as a monitor; it guards instance creation, both put methods and
     * getBoolean, but not getString.
     */
    public static byte[] lock = new byte[0];

    public PrefsHelper(){
        if(context != null) {
            prefs = context.getSharedPreferences("shared_file", Context.MODE_MULTI_PROCESS);
            editor = prefs.edit();
        }

    }
    
    public PrefsHelper(Context appCtx){
        prefs = appCtx.getSharedPreferences("shared_file", Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();

        if(context == null) {
            context = appCtx;
        }
    }

    public static PrefsHelper getInstance(){
        synchronized (lock){
            if(instance==null){
                instance = new PrefsHelper();
            }
            return instance;
        }
    }

    public static PrefsHelper getInstance(Context appCtx){
        synchronized (lock){
            if(instance==null){
                instance = new PrefsHelper(appCtx);
            }
            return instance;
        }
    }
    
    public String getString(String key,String defStr){
        String res = defStr;
        // Any exception from the lookup, such as a value stored under this key with another type,
        // falls back to defStr.
        try {
            res = prefs.getString(key,defStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return res;
    }

    public boolean getBoolean(String key,boolean defVal){
        synchronized (lock){
            return prefs.getBoolean(key,defVal);
        }
    }


    public void putString(String key,String val){
        synchronized (lock){
            editor.putString(key, val);
            editor.commit();
            editor.apply();
        }
    }
    
    public void putBoolean(String key,boolean val){
        synchronized (lock){
            editor.putBoolean(key, val);
            editor.commit();
            editor.apply();
        }
    }


}
