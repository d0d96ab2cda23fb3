/*
 * Supplies ApiMiteRoRepository to Dagger by calling InformerModule.provideMiteRoRepository().
 * get() goes through the static provideApiMiteRoRepository, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiMiteRoRepositoryFactory implements Factory<ApiMiteRoRepository> {
    private final InformerModule module;

    public ApiMiteRoRepositoryFactory(InformerModule module) {
        this.module = module;
    }

    public static ApiMiteRoRepository provideApiMiteRoRepository(InformerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMiteRoRepository());
    }

    @Override
    public ApiMiteRoRepository get() {
        // Nothing is cached here, so every call runs the module method again.
        return provideApiMiteRoRepository(module);
    }
}
