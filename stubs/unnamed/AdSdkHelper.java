/*
 * Stand-in for the ad SDK's helper (the SDK is not served): the phead JSON of this
 * device's and app's values.
 */
package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public final class AdSdkHelper {

    private AdSdkHelper() {
    }

    public static JSONObject getPheadJson() {
        try {
            return new JSONObject()
                    .put("platform", "android")
                    .put("sysVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("language", Locale.getDefault().toLanguageTag())
                    .put("sdkVersionName", AppConfig.VERSION_NAME)
                    .put("sdkVersionCode", AppConfig.VERSION_CODE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
