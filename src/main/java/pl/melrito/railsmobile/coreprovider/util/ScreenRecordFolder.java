package pl.melrito.railsmobile.coreprovider.util;

import android.os.Environment;

import java.io.File;

public class ScreenRecordFolder {
    public static File getScreenRecordFolder() {
        // mkdirs also creates the mRails parent folder when it is missing. The
        // result is not checked, and the returned File may not exist.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard + "/mRails/screenrecords");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

}
