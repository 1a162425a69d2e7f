package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Computes a weight for a key/value entry.
 */
@FunctionalInterface
@GwtCompatible
public interface EntryWeigher<K, V> {
    /**
     * Returns a weight for the entry.
     */
    int weigh(K key, V value);
}
