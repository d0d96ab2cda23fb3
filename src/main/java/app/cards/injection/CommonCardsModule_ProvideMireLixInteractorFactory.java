package app.cards.injection;

import zalredex.MireLixRepository;
import card.limits.MireLixUseCase;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for MireLixUseCase built from MireLixRepository.
 */
public final class CommonCardsModule_ProvideMireLixInteractorFactory implements e5.c_2<MireLixUseCase> {
  private final CommonCardsModule module;

  private final g6.a_2<MireLixRepository> mireLixRepositoryProvider;

  public CommonCardsModule_ProvideMireLixInteractorFactory(CommonCardsModule module,
      g6.a_2<MireLixRepository> mireLixRepositoryProvider) {
    this.module = module;
    this.mireLixRepositoryProvider = mireLixRepositoryProvider;
  }

  @Override
  public MireLixUseCase get() {
    // The repository is fetched on each call.
    return proxyProvideMireLixInteractor(module, mireLixRepositoryProvider.get());
  }

  public static MireLixUseCase proxyProvideMireLixInteractor(CommonCardsModule instance,
      MireLixRepository mireLixRepository) {
    return e5.f_2.f(instance.provideMireLixInteractor(mireLixRepository));
  }
}
