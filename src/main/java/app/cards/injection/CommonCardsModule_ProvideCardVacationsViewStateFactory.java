package app.cards.injection;

import app.vacations.api.VacationsRepository;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import app.vacations.trip.TripCreationService;

/**
 * Dagger factory for TripCreationService built from VacationsRepository.
 */
public final class CommonCardsModule_ProvideCardVacationsViewStateFactory implements e5.c_2<TripCreationService> {
  private final CommonCardsModule module;

  private final g6.a_2<VacationsRepository> vacationsRepositoryProvider;

  public CommonCardsModule_ProvideCardVacationsViewStateFactory(CommonCardsModule module,
      g6.a_2<VacationsRepository> vacationsRepositoryProvider) {
    this.module = module;
    this.vacationsRepositoryProvider = vacationsRepositoryProvider;
  }

  @Override
  public TripCreationService get() {
    // The repository is fetched on every call.
    return proxyProvideCardVacationsViewState(module, vacationsRepositoryProvider.get());
  }

  public static TripCreationService proxyProvideCardVacationsViewState(CommonCardsModule instance,
      VacationsRepository vacationsRepository) {
    return e5.f_2.f(instance.provideCardVacationsViewState(vacationsRepository));
  }
}
