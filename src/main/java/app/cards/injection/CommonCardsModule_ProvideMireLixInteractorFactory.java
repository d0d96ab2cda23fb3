/*
 * Builds a MireLixUseCase by passing a MireLixRepository to
 * CommonCardsModule.provideMireLixInteractor; that repository type is what
 * CommonCardsModule_ProvideMireLixRepositoryFactory produces.
 */
package app.cards.injection;

import zalredex.MireLixRepository;
import card.limits.MireLixUseCase;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for MireLixUseCase built from MireLixRepository.
 */
public final class CommonCardsModule_ProvideMireLixInteractorFactory implements dagger.internal.Factory<MireLixUseCase> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<MireLixRepository> mireLixRepositoryProvider;

  public CommonCardsModule_ProvideMireLixInteractorFactory(CommonCardsModule module,
      javax.inject.Provider<MireLixRepository> mireLixRepositoryProvider) {
    this.module = module;
    this.mireLixRepositoryProvider = mireLixRepositoryProvider;
  }

  @Override
  public MireLixUseCase get() {
    // Reads the repository provider on each call and never caches the resulting use case.
    return proxyProvideMireLixInteractor(module, mireLixRepositoryProvider.get());
  }

  public static MireLixUseCase proxyProvideMireLixInteractor(CommonCardsModule instance,
      MireLixRepository mireLixRepository) {
    // A null use case from the module triggers a NullPointerException in checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMireLixInteractor(mireLixRepository));
  }
}
