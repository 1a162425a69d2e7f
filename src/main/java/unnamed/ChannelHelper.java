package unnamed;

import android.content.Context;

/**
 * Whether the keep-alive features are on for the app's channel.
 */
public final class ChannelHelper {

    private static boolean enabled;

    private ChannelHelper() {
    }

    /**
     * @param limited true for a channel that runs without the keep-alive features
     */
    public static void init(Context context, String channel, boolean limited) {
        enabled = !limited && channel != null && !channel.isEmpty();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
