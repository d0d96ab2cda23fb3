/*
 * Dagger factory that produces ShowcaseFeatureComponent objects from five dependencies: the App,
 * two local storage types and two API clients. get() resolves every Provider at call time and
 * passes the values, in constructor order, to newInstance. newInstance only calls the
 * ShowcaseFeatureComponent constructor. Each get() therefore yields a new object, so sharing one
 * instance has to be arranged by whatever scopes this factory.
 */
package favorites;

import app.cards.client.CardApi;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.money.App;

public final class FavoritesViewModelFactory implements Factory<ShowcaseFeatureComponent> {
  private final Provider<App> app;
  /**
   * The two storage providers hold a ShowcaseDao and a LocalCategoriesStorage despite their
   * repository names; their order matters because both are forwarded by position.
   */
  private final Provider<ShowcaseDao> showcaseReferenceRepository;
  private final Provider<LocalCategoriesStorage> showcaseRepresentationRepository;
  /**
   * transferApi wraps a CardApi and paymentApi an ApiService; both are resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<CardApi> transferApi;
  private final Provider<ApiService> paymentApi;

  public FavoritesViewModelFactory(final Provider<App> app, final Provider<ShowcaseDao> showcaseReferenceRepository, final Provider<LocalCategoriesStorage> showcaseRepresentationRepository, final Provider<CardApi> transferApi, final Provider<ApiService> paymentApi) {
    this.app = app;
    this.showcaseReferenceRepository = showcaseReferenceRepository;
    this.showcaseRepresentationRepository = showcaseRepresentationRepository;
    this.transferApi = transferApi;
    this.paymentApi = paymentApi;
  }

  public static FavoritesViewModelFactory create(final Provider<App> app,
                                                                              final Provider<ShowcaseDao> showcaseReferenceRepository, final Provider<LocalCategoriesStorage> showcaseRepresentationRepository, final Provider<CardApi> transferApi,
                                                                              final Provider<ApiService> paymentApi) {
    return new FavoritesViewModelFactory(app, showcaseReferenceRepository, showcaseRepresentationRepository, transferApi, paymentApi);
  }

  public static ShowcaseFeatureComponent newInstance(final App app,
                                                                                          final ShowcaseDao showcaseReferenceRepository, final LocalCategoriesStorage showcaseRepresentationRepository,
                                                                                          final CardApi transferApi, final ApiService paymentApi) {
    return new ShowcaseFeatureComponent(app, showcaseReferenceRepository, showcaseRepresentationRepository, transferApi, paymentApi);
  }

  @Override
  public ShowcaseFeatureComponent get() {
    return newInstance(app.get(), showcaseReferenceRepository.get(), showcaseRepresentationRepository.get(), transferApi.get(), paymentApi.get());
  }
}
