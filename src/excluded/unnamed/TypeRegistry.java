/*
 * Keeps one process-wide map from descriptor strings to resolvers. register replaces any resolver
 * already stored under the same descriptor, and getEntries returns the live map itself rather than
 * a copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeRegistry {
    private static final Map<String, Resolver> registry = new HashMap<>();

    public interface Resolver {
        String resolve(DataSource type);
    }

    public static void register(String descriptor, Resolver resolver) {
        registry.put(descriptor, resolver);
    }

    public static Map<String, Resolver> getEntries() {
        return registry;
    }
}
