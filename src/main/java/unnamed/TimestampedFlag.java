/*
 * Mutable holder that pairs a public boolean flag with a long timestamp.
 */
package unnamed;

public class TimestampedFlag {
    public boolean enabled;

    public long timestampMillis;

}
