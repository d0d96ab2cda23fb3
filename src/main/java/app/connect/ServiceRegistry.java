/*
 * Process-wide static name-to-resolver map; register adds entries and getFactories returns that
 * same map object.
 */
package app.connect;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {

    public interface ServiceResolver {
        String resolve(InstanceConfig config);
    }

    private static final Map<String, ServiceResolver> factories = new HashMap<>();

    public static void register(String name, ServiceResolver factory) {
        // Registering an existing name replaces its earlier resolver.
        factories.put(name, factory);
    }

    public static Map<String, ServiceResolver> getFactories() {
        return factories;
    }
}
