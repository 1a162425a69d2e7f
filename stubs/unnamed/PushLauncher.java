/*
 * Stand-in for the wake SDK's launcher (not served by any registry): it keeps the
 * application context and starts the activities that it is given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PushLauncher {

    private static Context appContext;

    private PushLauncher() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void startActivity(Intent intent) {
        appContext.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
