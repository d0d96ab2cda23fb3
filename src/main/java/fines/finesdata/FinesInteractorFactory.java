package fines.finesdata;

import com.google.gson.Gson;

import async.strings.AsyncStringSupplier;

import e5.c_2;

import fines.api.StateChargesApi;

import g6.a_2;

import ru.quasano.sdk.fines.domain.fines.FinesInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FinesInteractorFactory implements c_2<FinesInteractorImpl> {
  private final a_2<SubscriptionInteractor> subscriptionProvider;

  private final a_2<AsyncStringSupplier> finesRepositoryProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<StateChargesApi> trackerProvider;

  public FinesInteractorFactory(a_2<SubscriptionInteractor> subscriptionProvider,
      a_2<AsyncStringSupplier> finesRepositoryProvider, a_2<Gson> gsonProvider,
      a_2<StateChargesApi> trackerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.finesRepositoryProvider = finesRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FinesInteractorFactory create(a_2<SubscriptionInteractor> subscriptionProvider,
      a_2<AsyncStringSupplier> finesRepositoryProvider, a_2<Gson> gsonProvider,
      a_2<StateChargesApi> trackerProvider) {
    return new FinesInteractorFactory(subscriptionProvider, finesRepositoryProvider, gsonProvider, trackerProvider);
  }

  // Argument order must match the FinesInteractorImpl constructor: subscription, string supplier,
  // Gson, API.
  public static FinesInteractorImpl newInstance(SubscriptionInteractor subscriptionInteractor,
      AsyncStringSupplier finesRepository, Gson gson, StateChargesApi tracker) {
    return new FinesInteractorImpl(subscriptionInteractor, finesRepository, gson, tracker);
  }

  // Resolves all four providers and creates a new interactor per call.
  @Override
  public FinesInteractorImpl get() {
    return newInstance(subscriptionProvider.get(), finesRepositoryProvider.get(), gsonProvider.get(), trackerProvider.get());
  }
}
