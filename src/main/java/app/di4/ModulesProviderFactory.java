package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;
import ru.quasano.money.di.ModulesFeatureDependenciesProviderImpl;

public final class ModulesProviderFactory implements Factory<Refreshable> {
  /**
   * Forwards the implementation to provideFeatureDependencies; a null Refreshable throws
   * NullPointerException.
   */
  public static Refreshable provideModulesProvider(AppModule module,
                                                   ModulesFeatureDependenciesProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureDependencies(impl));
  }
}
