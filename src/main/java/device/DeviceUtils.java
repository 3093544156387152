package device;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /** The device number the platform knows a device by: its ANDROID_ID. */
    public static String getDeviceNo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
