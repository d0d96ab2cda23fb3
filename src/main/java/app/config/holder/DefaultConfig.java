/*
 * Holds default settings as a shared singleton. getScheduler returns null, so callers must check
 * for a scheduler, and applyOptions returns the given Action2 unchanged.
 */
package app.config.holder;

import app.util.functions.Action2;

import rx.Scheduler;

public class DefaultConfig {

    private static final DefaultConfig instance = new DefaultConfig();

    public DefaultConfig() {
    }

    public static DefaultConfig getInstance() {
        return instance;
    }

    public Scheduler getScheduler() {
        return null;
    }

    public Action2 applyOptions(Action2 provider) {
        return provider;
    }
}
