/*
 * Supplies CoroutineScope by calling DatabaseModule.provideCoroutineScope(), which takes no
 * arguments. get() delegates to the static provideInstance, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying the CoroutineScope from the database module's provideCoroutineScope.
 */
public final class ProviderFactory7 implements Factory<CoroutineScope> {
    /**
     * This field holds the DatabaseModule itself, not a Provider.
     */
    private final DatabaseModule provider;

    public ProviderFactory7(DatabaseModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory7 create(DatabaseModule provider) {
        return new ProviderFactory7(provider);
    }

    public static CoroutineScope provideInstance(DatabaseModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideCoroutineScope());
    }

    @Override
    public CoroutineScope get() {
        return provideInstance(provider);
    }
}
