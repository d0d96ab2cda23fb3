package app.di4;

import app.async.DatabaseScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying the DatabaseScope from the database module's provideCoroutineScope.
 */
public final class ProviderFactory7 implements Factory<DatabaseScope> {
    private final DatabaseModule provider;

    public ProviderFactory7(DatabaseModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory7 create(DatabaseModule provider) {
        return new ProviderFactory7(provider);
    }

    /**
     * A null scope from the module throws NullPointerException.
     */
    public static DatabaseScope provideInstance(DatabaseModule provider) {
        return Preconditions.checkNotNullFromProvides(provider.provideCoroutineScope());
    }

    @Override
    public DatabaseScope get() {
        return provideInstance(provider);
    }
}
