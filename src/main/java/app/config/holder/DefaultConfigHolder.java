/*
 * Lazily stores the DefaultConfig singleton in an AtomicReference. compareAndSet lets only the
 * first of several racing callers set it, and every later getConfig returns that stored instance.
 */
package app.config.holder;

import java.util.concurrent.atomic.AtomicReference;

public final class DefaultConfigHolder {

    private static final DefaultConfigHolder instance = new DefaultConfigHolder();

    private final AtomicReference<DefaultConfig> configRef = new AtomicReference<>();

    DefaultConfigHolder() {
    }

    public static DefaultConfigHolder getInstance() {
        return instance;
    }

    public DefaultConfig getConfig() {
        if (configRef.get() == null) {
            configRef.compareAndSet(null, DefaultConfig.getInstance());
        }
        return configRef.get();
    }
}
