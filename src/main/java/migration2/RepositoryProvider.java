package migration2;

import e5.c_2;
import e5.f_2;

import g6.a_2;

/**
 * Supplies a HistoryMigrator that the module builds from the migration API.
 */
public final class RepositoryProvider implements c_2<HistoryMigrator> {
    private final MigrationModule module;

    private final a_2<HistoryMigrationApi> apiProvider;

    public RepositoryProvider(MigrationModule module,
                              a_2<HistoryMigrationApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static RepositoryProvider create(MigrationModule module,
                                            a_2<HistoryMigrationApi> apiProvider) {
        return new RepositoryProvider(module, apiProvider);
    }

    /**
     * Despite the method name, the result is a HistoryMigrator created by the module's
     * createRepository.
     */
    public static HistoryMigrator provideRepository(MigrationModule module,
                                                    HistoryMigrationApi api) {
        return f_2.f(module.createRepository(api));
    }

    @Override
    public HistoryMigrator get() {
        // Each call resolves the API provider again, so sharing depends on that provider.
        return provideRepository(module, apiProvider.get());
    }
}
