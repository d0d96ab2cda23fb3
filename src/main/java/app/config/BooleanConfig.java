/*
 * Immutable on/off flag; the no-argument constructor makes it enabled.
 */
package app.config;

public final class BooleanConfig {
    public final boolean enabled;

    public BooleanConfig() {
        this(true);
    }

    public BooleanConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
