package favorites;

import app.cards.client.CardApi;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.money.App;

/**
 * Dagger factory producing a new ShowcaseFeatureComponent per get().
 */
public final class ShowcaseFeatureComponent_Factory implements Factory<ShowcaseFeatureComponent> {
  private final Provider<App> app;
  private final Provider<ShowcaseDao> favoritesRepository;
  private final Provider<LocalCategoriesStorage> favoritesHandler;
  private final Provider<CardApi> analytics;
  private final Provider<ApiService> errorReporter;

  /**
   * Field names do not match their types (analytics is CardApi, errorReporter is ApiService); only
   * position and type matter for wiring.
   */
  public ShowcaseFeatureComponent_Factory(final Provider<App> app, final Provider<ShowcaseDao> favoritesRepository, final Provider<LocalCategoriesStorage> favoritesHandler, final Provider<CardApi> analytics, final Provider<ApiService> errorReporter) {
    this.app = app;
    this.favoritesRepository = favoritesRepository;
    this.favoritesHandler = favoritesHandler;
    this.analytics = analytics;
    this.errorReporter = errorReporter;
  }

  public static ShowcaseFeatureComponent_Factory create(final Provider<App> app,
                                                                              final Provider<ShowcaseDao> favoritesRepository, final Provider<LocalCategoriesStorage> favoritesHandler, final Provider<CardApi> analytics,
                                                                              final Provider<ApiService> errorReporter) {
    return new ShowcaseFeatureComponent_Factory(app, favoritesRepository, favoritesHandler, analytics, errorReporter);
  }

  /**
   * Arguments must stay in the ShowcaseFeatureComponent constructor order: app, dao, categories
   * storage, card api, api service.
   */
  public static ShowcaseFeatureComponent provideViewModel(final App app,
                                                                                          final ShowcaseDao favoritesRepository, final LocalCategoriesStorage favoritesHandler,
                                                                                          final CardApi analytics, final ApiService errorReporter) {
    return new ShowcaseFeatureComponent(app, favoritesRepository, favoritesHandler, analytics, errorReporter);
  }

  @Override
  public ShowcaseFeatureComponent get() {
    // Every provider is resolved per call.
    return provideViewModel(app.get(), favoritesRepository.get(), favoritesHandler.get(), analytics.get(), errorReporter.get());
  }
}
