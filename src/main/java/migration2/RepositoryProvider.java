/*
 * Supplies the HistoryMigrator for Dagger by taking a HistoryMigrationApi from its provider and
 * passing it to the module's createRepository; NetworkApiProvider is a factory of that same API
 * type, so it can feed this one.
 */
package migration2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory<HistoryMigrator> {
    private final MigrationModule module;

    private final Provider<HistoryMigrationApi> apiProvider;

    public RepositoryProvider(MigrationModule module,
                              Provider<HistoryMigrationApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static RepositoryProvider create(MigrationModule module,
                                            Provider<HistoryMigrationApi> apiProvider) {
        return new RepositoryProvider(module, apiProvider);
    }

    public static HistoryMigrator provideRepository(MigrationModule module,
                                                    HistoryMigrationApi api) {
        // A null from the module makes checkNotNullFromProvides throw instead of injecting null.
        return Preconditions.checkNotNullFromProvides(module.createRepository(api));
    }

    @Override
    public HistoryMigrator get() {
        // Each call requests the API and reaches the module again.
        return provideRepository(module, apiProvider.get());
    }
}
