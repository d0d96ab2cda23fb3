/*
 * Dagger factory that builds a MigrationPresenter from four dependencies, each supplied through a
 * Provider. The constructor only stores the providers. get() pulls a fresh value from every
 * provider and hands them to the static provideMigrationPresenter, which callers that already hold
 * the dependencies can also use directly. Because get() constructs a new presenter on each call,
 * any reuse or scoping must come from the surrounding component.
 */
package documents;

import app.checkout.ResourceProvider;

import app.fines.di2.FinesMessageNotifier;

import app.user.login.InfoApi;

import dagger.internal.Factory;

import fines.subscriptions.SubscriptionRepository;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationPresenter;

public final class MigrationPresenterFactory implements Factory<MigrationPresenter> {
  /**
   * The providers are kept in the order of the MigrationPresenter constructor arguments: analytics
   * carries a ResourceProvider and dataSource an InfoApi, and both are forwarded by position.
   */
  private final Provider<FinesMessageNotifier> router;
  private final Provider<SubscriptionRepository> repository;
  private final Provider<ResourceProvider> analytics;
  private final Provider<InfoApi> dataSource;

  public MigrationPresenterFactory(final Provider<FinesMessageNotifier> router, final Provider<SubscriptionRepository> repository, final Provider<ResourceProvider> analytics, final Provider<InfoApi> dataSource) {
    this.router = router;
    this.repository = repository;
    this.analytics = analytics;
    this.dataSource = dataSource;
  }

  public static MigrationPresenterFactory create(final Provider<FinesMessageNotifier> router,
                                                                           final Provider<SubscriptionRepository> repository, final Provider<ResourceProvider> analytics,
                                                                           final Provider<InfoApi> dataSource) {
    return new MigrationPresenterFactory(router, repository, analytics, dataSource);
  }

  public static MigrationPresenter provideMigrationPresenter(final FinesMessageNotifier router,
                                                                                       final SubscriptionRepository repository, final ResourceProvider analytics,
                                                                                       final InfoApi dataSource) {
    return new MigrationPresenter(router, repository, analytics, dataSource);
  }

  @Override
  public MigrationPresenter get() {
    return provideMigrationPresenter(router.get(), repository.get(), analytics.get(), dataSource.get());
  }
}
