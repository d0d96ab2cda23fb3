package app.di4;

import analytics4.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing a CrashReporter built by the configuration module's provider method.
 */
public final class CrashReporterFactory implements Factory<CrashReporter> {
    private final ConfigurationModule provider;

    public CrashReporterFactory(ConfigurationModule provider) {
        this.provider = provider;
    }

    public static CrashReporterFactory create(ConfigurationModule provider) {
        return new CrashReporterFactory(provider);
    }

    /**
     * Throws NullPointerException if provideConfiguration returns null.
     */
    public static CrashReporter provideConfiguration(ConfigurationModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideConfiguration());
    }

    @Override
    public CrashReporter get() {
        return provideConfiguration(provider);
    }
}
