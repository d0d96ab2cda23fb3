package app.di4;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying the CoroutineScope from the database module's provideCoroutineScope.
 */
public final class DatabaseModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
    private final DatabaseModule provider;

    public DatabaseModule_ProvideCoroutineScopeFactory(DatabaseModule provider) {
        this.provider = provider;
    }

    public static DatabaseModule_ProvideCoroutineScopeFactory create(DatabaseModule provider) {
        return new DatabaseModule_ProvideCoroutineScopeFactory(provider);
    }

    /**
     * A null scope from the module throws NullPointerException.
     */
    public static CoroutineScope provideInstance(DatabaseModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideCoroutineScope());
    }

    @Override
    public CoroutineScope get() {
        return provideInstance(provider);
    }
}
