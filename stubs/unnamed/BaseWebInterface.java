/*
 * Stand-in for the ad SDK's JavaScript bridge base (the SDK is not served): it keeps the
 * context, the web view and its container, and gives the page the phead values.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BaseWebInterface {

    protected final Context context;
    protected final WebView webView;
    protected final WebContainer container;

    public BaseWebInterface(Context context, WebView webView, WebContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    @JavascriptInterface
    public String getPheadString(JSONObject sPjson) {
        return AdSdkHelper.getPheadJson().toString();
    }
}
