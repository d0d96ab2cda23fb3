/*
 * Produces a TripCreationService for Dagger by calling CommonCardsModule.provideTripService with a
 * VacationsRepository from its provider. It keeps nothing between calls, so each get() reaches the
 * module again.
 */
package app.cards.injection;

import app.vacations.api.VacationsRepository;
import ru.quasano.money.cards.di.modules.CommonCardsModule;
import app.vacations.trip.TripCreationService;

public final class CommonCardsModule_ProvideCardVacationsViewStateFactory implements dagger.internal.Factory<TripCreationService> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<VacationsRepository> vacationsRepositoryProvider;

  public CommonCardsModule_ProvideCardVacationsViewStateFactory(CommonCardsModule module,
      javax.inject.Provider<VacationsRepository> vacationsRepositoryProvider) {
    this.module = module;
    this.vacationsRepositoryProvider = vacationsRepositoryProvider;
  }

  @Override
  public TripCreationService get() {
    return proxyProvideCardVacationsViewState(module, vacationsRepositoryProvider.get());
  }

  public static TripCreationService proxyProvideCardVacationsViewState(CommonCardsModule instance,
      VacationsRepository vacationsRepository) {
    // The module method is provideTripService; if it returns null, checkNotNullFromProvides throws
    // NullPointerException instead of returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTripService(vacationsRepository));
  }
}
