/*
 * Assembles the favorites feature's object graph on top of a host AppComponent, using Dagger
 * providers. The Builder needs an AppComponent and creates a default FavoriteModule, then hands
 * both to FavoriteComponentImpl. That class wires every provider up front in initialize. The
 * nested adapters each read one value from the AppComponent when asked and reject null. Injecting
 * a FavoriteFragment builds a view model factory from a one-entry map whose provider chain ends in
 * the module's factories. The fragment factory is kept as one instance per component, while
 * getFavoritesApi builds a new repository factory on each call.
 */
package ru.quasano.money.favorites.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import app.cards.client.CardApi;
import app.di.AppComponent;
import app.di.FavoriteFragmentFactory;
import app.di.FavoriteHelperFactory;
import app.di.FavoriteProviderFactory;
import app.di.FavoriteRepositoryProviderFactory;
import app.di.FavoriteSecondaryRepositoryFactory;
import app.di.FavoritesViewModelFactory;
import app.di.FavoritesViewModelProviderFactory;
import app.favorites.FavoritesApi;
import app.favorites.FavoritesApiProvider;
import favoritesapi.FavoritesRepositoryFactoryImplFactory;
import app.hosts.HostConfig;
import account.AccountProvider;
import analytics4.AnalyticsListener;
import api.ApiService;
import favorites.FavoriteFragmentInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.repeat.PaymentPatternChecker;
import payment.repeat.RepeatPaymentIconProvider;

import ru.quasano.money.favorites.FavoriteFragment;
import ru.quasano.money.favorites.repository.FavoritesRepositoryFactoryImpl;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class DaggerFavoriteComponent {

  /**
   * Each call gives an empty Builder, and setDependencies must be called on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter on this Builder assigns the module, so build always falls into the null branch and
     * creates a default FavoriteModule.
     */
    private FavoriteModule module;

    private AppComponent dependencies;

    private Builder() {
    }

    public Builder setDependencies(AppComponent dependencies) {
      // A null AppComponent is rejected here with a NullPointerException, rather than later inside
      // the graph.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public FavoritesFeatureComponent build() {
      if (module == null) {
        this.module = new FavoriteModule();
      }
      // Throws IllegalStateException if setDependencies was never called, so a component can't be
      // built without its host.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      // Every build call makes a separate component with its own providers, so the single fragment
      // factory is single only within one component.
      return new FavoriteComponentImpl(module, dependencies);
    }
  }

  /**
   * Implements the feature interface by delegating every call to the providers wired in
   * initialize, or to the module's static provide methods.
   */
  private static final class FavoriteComponentImpl implements FavoritesFeatureComponent {
    private final AppComponent dependencies;

    private final FavoriteModule module;

    private final FavoriteComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck in initialize; the other provider fields are plain and give no
     * caching of their own here.
     */
    private Provider<FavoriteFragmentFactory> interactorProvider;

    private Provider<OkHttpClient> baseClientProvider;

    private Provider<HostConfig> apiClientProvider;

    private Provider<OkHttpClient> httpClientProvider;

    /**
     * Built from the base client, host config and auth client providers, in that order.
     */
    private Provider<FavoritesRepositoryFactoryImpl> repositoryFactoryProvider;

    private Provider<FavoritesApi> repositoryProvider;

    private Provider<RepeatPaymentIconProvider> storageProvider;

    private Provider<AnalyticsListener> resourceProvider;

    private Provider<CardApi> dataProvider;

    private Provider<ApiService> paymentApiProvider;

    private Provider<PaymentPatternChecker> clientProvider;

    private Provider<YooProfiler> profilerProvider;

    private Provider<AccountProvider> configProvider;

    private Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    private Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * Top of the graph, handed to the view model provider factory under the key "favorites".
     */
    private Provider<ViewModel> viewModelProvider;

    /**
     * The adapter constructors only store the AppComponent, so the lookups they make happen when
     * their get() is called, not here.
     */
    private FavoriteComponentImpl(FavoriteModule moduleParam, AppComponent dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.module = moduleParam;
      initialize(moduleParam, dependenciesParam);
    }

    /**
     * Reads the same three AppComponent values as the three client and config adapters, but
     * directly and into a fresh instance on each call. The arguments go in the order base client,
     * config store, auth client.
     */
    private FavoritesRepositoryFactoryImpl createRepositoryFactory() {
      return new FavoritesRepositoryFactoryImpl(Preconditions.checkNotNullFromComponent(dependencies.getOkHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getConfigStore()), Preconditions.checkNotNullFromComponent(dependencies.getAuthOkHttpClient()));
    }

    /**
     * The order of assignments matters: each provider must be assigned before it is passed to a
     * factory that consumes it. If that order breaks, a null provider reaches repositoryProvider
     * or viewModelProvider.
     */
    private void initialize(final FavoriteModule moduleParam, final AppComponent dependenciesParam) {
      // Only the fragment factory is wrapped as a single provider, so getFavoriteFragmentFactory()
      // returns the same instance on every call.
      this.interactorProvider = DoubleCheck.provider(FavoriteProviderFactory.create(moduleParam, FavoriteHelperFactory.create()));
      // These three feed repositoryFactoryProvider. The two OkHttpClient adapters are the same
      // type, so swapping them would still compile but would give the repository the wrong client.
      this.baseClientProvider = new BaseHttpClientProvider(dependenciesParam);
      this.apiClientProvider = new HostConfigProvider(dependenciesParam);
      this.httpClientProvider = new HttpClientProvider(dependenciesParam);
      this.repositoryFactoryProvider = FavoritesRepositoryFactoryImplFactory.create(baseClientProvider, apiClientProvider, httpClientProvider);
      this.repositoryProvider = FavoriteRepositoryProviderFactory.create(moduleParam, repositoryFactoryProvider);
      // The nine adapters from here to the dispatcher ones feed viewModelProvider; their order in
      // the create call below must match what FavoritesViewModelFactory expects.
      this.storageProvider = new RepeatPaymentIconProviderProvider(dependenciesParam);
      this.resourceProvider = new AnalyticsListenerProvider(dependenciesParam);
      this.dataProvider = new CardApiProvider(dependenciesParam);
      this.paymentApiProvider = new PaymentApiProvider(dependenciesParam);
      this.clientProvider = new PaymentPatternCheckerProvider(dependenciesParam);
      this.profilerProvider = new ProfilerProvider(dependenciesParam);
      this.configProvider = new AccountProviderProvider(dependenciesParam);
      // Both dispatchers share one type: the background one reads the default dispatcher and the
      // other reads the IO dispatcher. Mixing them up compiles silently.
      this.backgroundDispatcherProvider = new BackgroundDispatcherProvider(dependenciesParam);
      this.dispatcherProvider = new CoroutineDispatcherProvider(dependenciesParam);
      this.viewModelProvider = FavoritesViewModelFactory.create(moduleParam, repositoryProvider, storageProvider, resourceProvider, dataProvider, paymentApiProvider, clientProvider, profilerProvider, configProvider, backgroundDispatcherProvider, dispatcherProvider);
    }

    /**
     * The only member set on the fragment is its view model factory, and a new factory and map are
     * built for each injection.
     */
    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      FavoriteFragmentInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    private Map<String, Provider<ViewModel>> mapOfStringAndProviderOfViewModelProvider() {
      // The map is immutable and has one entry, so only the key "favorites" resolves to a
      // provider.
      return Collections.<String, Provider<ViewModel>>singletonMap("favorites", viewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return FavoritesViewModelProviderFactory.provide(module, mapOfStringAndProviderOfViewModelProvider());
    }

    @Override
    public FavoritesApiProvider getFavoritesApi() {
      // Not shared with repositoryFactoryProvider: each call gets its own repository factory built
      // by createRepositoryFactory.
      return FavoriteSecondaryRepositoryFactory.provide(module, createRepositoryFactory());
    }

    @Override
    public FavoriteFragmentFactory getFavoriteFragmentFactory() {
      return interactorProvider.get();
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment(favoriteFragment);
    }

    /**
     * Each adapter class below follows one pattern: it holds the AppComponent and, on every get(),
     * fetches one value. A null from the host throws NullPointerException through
     * checkNotNullFromComponent.
     */
    private static final class BaseHttpClientProvider implements Provider<OkHttpClient> {
      private final AppComponent dependencies;

      BaseHttpClientProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOkHttpClient());
      }
    }

    private static final class HostConfigProvider implements Provider<HostConfig> {
      private final AppComponent dependencies;

      HostConfigProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public HostConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getConfigStore());
      }
    }

    private static final class HttpClientProvider implements Provider<OkHttpClient> {
      private final AppComponent dependencies;

      HttpClientProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthOkHttpClient());
      }
    }

    private static final class RepeatPaymentIconProviderProvider implements Provider<RepeatPaymentIconProvider> {
      private final AppComponent dependencies;

      RepeatPaymentIconProviderProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RepeatPaymentIconProvider get() {
        // Supplies storageProvider, which is passed on to the view model factory.
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletDao());
      }
    }

    private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
      private final AppComponent dependencies;

      AnalyticsListenerProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsListener get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMetricsReporter());
      }
    }

    private static final class CardApiProvider implements Provider<CardApi> {
      private final AppComponent dependencies;

      CardApiProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CardApi get() {
        // Supplies dataProvider for the view model factory.
        return Preconditions.checkNotNullFromComponent(dependencies.getTokenStorage());
      }
    }

    private static final class PaymentApiProvider implements Provider<ApiService> {
      private final AppComponent dependencies;

      PaymentApiProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentApi());
      }
    }

    private static final class PaymentPatternCheckerProvider implements Provider<PaymentPatternChecker> {
      private final AppComponent dependencies;

      PaymentPatternCheckerProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PaymentPatternChecker get() {
        // Supplies clientProvider for the view model factory.
        return Preconditions.checkNotNullFromComponent(dependencies.getWalletRepository());
      }
    }

    private static final class ProfilerProvider implements Provider<YooProfiler> {
      private final AppComponent dependencies;

      ProfilerProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public YooProfiler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getYooProfiler());
      }
    }

    private static final class AccountProviderProvider implements Provider<AccountProvider> {
      private final AppComponent dependencies;

      AccountProviderProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountProvider get() {
        // Supplies configProvider for the view model factory.
        return Preconditions.checkNotNullFromComponent(dependencies.getSessionStore());
      }
    }

    private static final class BackgroundDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final AppComponent dependencies;

      BackgroundDispatcherProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDefaultDispatcher());
      }
    }

    private static final class CoroutineDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final AppComponent dependencies;

      CoroutineDispatcherProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getIoDispatcher());
      }
    }
  }
}
