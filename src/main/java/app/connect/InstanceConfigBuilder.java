/*
 * Collects settings for an instance configuration and turns them into an InstanceConfigImpl when
 * build is called with a context.
 */
package app.connect;

import android.content.Context;

import app.connect.impl.InstanceConfigImpl;
import app.connect.listener.Listener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InstanceConfigBuilder {
    private String appId;
    private Region region = Region.DEFAULT;
    private InputStream inputStream;

    private final Map<String, String> values = new HashMap<>();

    private final List<Listener> listeners;

    public InstanceConfigBuilder() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Returns this so the call can be chained before build.
     */
    public InstanceConfigBuilder setInputStream(InputStream instantConfiguration) {
        this.inputStream = instantConfiguration;
        return this;
    }

    public InstanceConfig build(final Context ctx) {
        // Passes appId, region, input stream, values map and listener list as they stand, plus
        // null as the last argument.
        return new InstanceConfigImpl(ctx, appId, region, inputStream, values, listeners, null);
    }
}
