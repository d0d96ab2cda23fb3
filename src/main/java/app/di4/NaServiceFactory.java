/*
 * Supplies CrashReporter by calling ConfigurationModule.provideConfiguration(), which takes no
 * arguments. get() delegates to the static provideConfiguration, which throws NullPointerException
 * if the module returns null.
 */
package app.di4;

import analytics4.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NaServiceFactory implements Factory<CrashReporter> {
    /**
     * This field holds the ConfigurationModule itself, not a Provider.
     */
    private final ConfigurationModule provider;

    public NaServiceFactory(ConfigurationModule provider) {
        this.provider = provider;
    }

    public static NaServiceFactory create(ConfigurationModule provider) {
        return new NaServiceFactory(provider);
    }

    public static CrashReporter provideConfiguration(ConfigurationModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideConfiguration());
    }

    @Override
    public CrashReporter get() {
        return provideConfiguration(provider);
    }
}
