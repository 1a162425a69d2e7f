/*
 * Supplies random UUID strings through a replaceable static ValueProvider that randomUuid reads on
 * each call.
 */
package unnamed;

import java.util.UUID;

public class UuidProvider {
    /**
     * Public and non-final, so assigning another provider changes every later randomUuid result.
     */
    public static ValueProvider<String> supplier = new ValueProvider() {
        @Override
        public Object create(Object[] args) {
            return UUID.randomUUID().toString();
        }
    };

    public static String randomUuid() {
        return supplier.get();
    }
}
