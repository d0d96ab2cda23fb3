/*
 * Supplies a Refreshable by handing a ModulesFeatureDependenciesProviderImpl, resolved from
 * implProvider at each get(), to AppModule.provideFeatureDependencies. The module's result is
 * checked for null and returned without caching.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;
import ru.quasano.money.di.ModulesFeatureDependenciesProviderImpl;

/**
 * Refreshable has no import, so it names a type in package app.di4.
 */
public final class ModulesProviderFactory implements Factory<Refreshable> {
  private final AppModule module;

  private final Provider<ModulesFeatureDependenciesProviderImpl> implProvider;

  public ModulesProviderFactory(AppModule module, Provider<ModulesFeatureDependenciesProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Refreshable get() {
    // The implementation is resolved only here, so constructing the factory triggers no work.
    return provideFeatureDependencies(module, implProvider.get());
  }

  public static ModulesProviderFactory create(AppModule module, Provider<ModulesFeatureDependenciesProviderImpl> implProvider) {
    return new ModulesProviderFactory(module, implProvider);
  }

  public static Refreshable provideFeatureDependencies(AppModule module,
                                                   ModulesFeatureDependenciesProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureDependencies(impl));
  }
}
