/*
 * Supplies FlagChecker by calling CredentialsModule.provideCredentialsChecker(), which takes no
 * arguments. get() delegates to the static provideInstance, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import app.push.integration.FlagChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory<FlagChecker> {
    /**
     * This field holds the CredentialsModule itself, not a Provider.
     */
    private final CredentialsModule provider;

    public ProviderFactory(CredentialsModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(CredentialsModule provider) {
        return new ProviderFactory(provider);
    }

    public static FlagChecker provideInstance(CredentialsModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideCredentialsChecker());
    }

    @Override
    public FlagChecker get() {
        return provideInstance(provider);
    }
}
