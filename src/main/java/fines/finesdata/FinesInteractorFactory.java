/*
 * Builds FinesInteractorImpl from four dependencies held as providers: a SubscriptionInteractor,
 * an AsyncStringSupplier, a Gson and a StateChargesApi. create and the constructor only store the
 * providers. get resolves all four in one pass and passes them to newInstance, which calls the
 * FinesInteractorImpl constructor.
 */
package fines.finesdata;

import com.google.gson.Gson;

import async.strings.AsyncStringSupplier;

import dagger.internal.Factory;

import fines.api.StateChargesApi;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.fines.FinesInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FinesInteractorFactory implements Factory<FinesInteractorImpl> {
  // The field order follows the FinesInteractorImpl constructor arguments, and get resolves the
  // four providers in this order.
  private final Provider<SubscriptionInteractor> subscriptionProvider;

  private final Provider<AsyncStringSupplier> finesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StateChargesApi> trackerProvider;

  public FinesInteractorFactory(Provider<SubscriptionInteractor> subscriptionProvider,
      Provider<AsyncStringSupplier> finesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<StateChargesApi> trackerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.finesRepositoryProvider = finesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FinesInteractorFactory create(Provider<SubscriptionInteractor> subscriptionProvider,
      Provider<AsyncStringSupplier> finesRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<StateChargesApi> trackerProvider) {
    return new FinesInteractorFactory(subscriptionProvider, finesRepositoryProvider, gsonProvider, trackerProvider);
  }

  // Needs no providers: a caller that already has the four objects can build an interactor
  // directly, passing them in the same argument order.
  public static FinesInteractorImpl newInstance(SubscriptionInteractor subscriptionInteractor,
      AsyncStringSupplier finesRepository, Gson gson, StateChargesApi tracker) {
    return new FinesInteractorImpl(subscriptionInteractor, finesRepository, gson, tracker);
  }

  @Override
  public FinesInteractorImpl get() {
    // Each call produces a new interactor. The Gson and the other objects inside are shared across
    // interactors only when their providers return cached instances.
    return newInstance(subscriptionProvider.get(), finesRepositoryProvider.get(), gsonProvider.get(), trackerProvider.get());
  }
}
