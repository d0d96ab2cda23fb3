/*
 * Turns a VacationsRepository from its provider into a VacationsService through
 * CommonCardsModule.provideVacationsService. The same VacationsRepository type also feeds
 * CommonCardsModule_ProvideCardVacationsViewStateFactory, so both factories draw on one repository
 * type.
 */
package app.cards.injection;

import app.cards.vacations.VacationsService;
import app.vacations.api.VacationsRepository;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for VacationsService; every get() calls the module method again; a null
 * result throws.
 */
public final class CommonCardsModule_ProvideCardVacationsInteractorFactory implements dagger.internal.Factory<VacationsService> {
  private final CommonCardsModule module;

  /**
   * Read once per get(); whether the repository is shared depends on its binding.
   */
  private final javax.inject.Provider<VacationsRepository> vacationsRepositoryProvider;

  public CommonCardsModule_ProvideCardVacationsInteractorFactory(CommonCardsModule module,
      javax.inject.Provider<VacationsRepository> vacationsRepositoryProvider) {
    this.module = module;
    this.vacationsRepositoryProvider = vacationsRepositoryProvider;
  }

  @Override
  public VacationsService get() {
    return proxyProvideCardVacationsInteractor(module, vacationsRepositoryProvider.get());
  }

  /**
   * Static, so code holding a module and a repository can build the service without creating this
   * factory.
   */
  public static VacationsService proxyProvideCardVacationsInteractor(CommonCardsModule instance,
      VacationsRepository vacationsRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVacationsService(vacationsRepository));
  }
}
