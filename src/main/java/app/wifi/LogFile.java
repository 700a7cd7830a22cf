/*
 * Appends timestamped lines to config.config inside a qnwifi folder on external storage, creating
 * the folder first when it is absent, and reports whether that file exists. writeLog and
 * configExists build the same path from logDir, so configExists turns true once a first write has
 * created the file.
 */
package app.wifi;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFile {

    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    public static final String logDir = Environment.getExternalStorageDirectory() + "/qnwifi";

    //写日志文件
    public static void writeLog(String log){
        long timenow = System.currentTimeMillis();
        String logformat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(logformat, Locale.CHINA);
        String timePrex = simpleDateFormat.format(new Date(timenow));

        FileOutputStream fos;
        String newlog = timePrex + " : " + log + "\n";

        File logDirFile = new File(logDir);
        if(!logDirFile.exists()){
            logDirFile.mkdirs();
        }

        File file = new File(logDirFile,"config.config");

        try {
            // The true flag opens in append mode, so earlier entries stay and each call adds one
            // line made of the time, a colon and the message.
            fos = new FileOutputStream(file,true);

            try {
                fos.write(newlog.getBytes());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean configExists(){
        File file = new File(logDir+"/config.config");
        if(file.exists()){
            return true;
        }else{
            return false;
        }
    }

}
