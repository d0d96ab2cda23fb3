package ru.quasano.money.rateme.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import analytics4.AnalyticsListener;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import feedback2.FeedbackApi;

import app.hosts.HostConfig;

import javax.inject.Provider;

import navigationresult.RateFragmentInjector;

import okhttp3.OkHttpClient;

import lanbebex.inject.LanbeBexInjector;

import galdarel.RateMeRepository;

import app.rateme.factory.EmptyStateFactory;
import app.rateme.factory.RateFragmentFactory;
import app.rateme.factory.LanbeBexViewModelFactory;
import app.rateme.factory.GaldaRelFactory;
import app.rateme.factory.RateMeDependencies;
import app.rateme.factory.RateMeRepositoryFactory;
import app.rateme.factory.RateMeRouterFactory;
import app.rateme.factory.RateResultFactory;
import app.rateme.factory.RateResultInfoViewModelFactory;
import app.rateme.factory.ZalbeRoInteractorFactory;
import app.rateme.factory.ZalbeRoViewModelFactory;
import app.rateme.factory.ViewModelFactoryProvider;

import rateme.ui.RateMeController;

import resultinfo.RateResultInfoInjector;

import ru.quasano.money.rateme.rating.RateFragment;
import ru.quasano.money.rateme.resultInfo.RateResultInfoFragment;
import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment;
import ru.quasano.money.rateme.store.LanbeBexFragment;

import rateme.zalbero.ZalbeRoUseCase;

import sendideainject.ZalbeRoInjector;

public final class DaggerRateMeComponent {
  public static RateMeComponentBuilder builder() {
    return new RateMeComponentBuilder();
  }

  /**
   * Component built only through RateMeComponentBuilder; all external objects come from
   * RateMeDependencies and are checked non-null on each use.
   */
  private static final class RateMeComponentImpl implements RateMeComponent {
    private final RateMeComponentImpl componentSelf = this;

    private final RateMeDependencies dependencies;

    private final RateMeModule rateMeModule;

    private Provider<RateFragmentFactory> storeComponentProvider;

    private Provider<AnalyticsListener> networkApiProvider;

    private Provider<ViewModel> lanbeBexViewModelProvider;

    private Provider<ViewModel> rateResultInfoViewModelProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<HostConfig> hostConfigProvider;

    private Provider<FeedbackApi> feedbackApiProvider;

    private Provider<RateMeRepository> rateMeRepositoryProvider;

    private Provider<ZalbeRoUseCase> zalbeRoUseCaseProvider;

    private Provider<ViewModel> zalbeRoViewModelProvider;

    private RateMeComponentImpl(RateMeModule rateMeModuleParam,
        LanbeBexModule lanbeBexModuleParam, RateResultInfoModule rateResultInfoModuleParam,
        ZalbeRoModule zalbeRoModuleParam, RateMeDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.rateMeModule = rateMeModuleParam;
      // Providers are wired once here; initialize must run after the fields above are set because
      // later helpers read dependencies and rateMeModule.
      initialize(rateMeModuleParam, lanbeBexModuleParam, rateResultInfoModuleParam, zalbeRoModuleParam, dependenciesParam);
    }

    private void initialize(final RateMeModule rateMeModuleParam,
        final LanbeBexModule lanbeBexModuleParam,
        final RateResultInfoModule rateResultInfoModuleParam,
        final ZalbeRoModule zalbeRoModuleParam, final RateMeDependencies dependenciesParam) {
      // Only the fragment factory is wrapped in DoubleCheck, so one instance per component; every
      // other provider creates a new object per get().
      this.storeComponentProvider = DoubleCheck.provider(RateMeRouterFactory.create(rateMeModuleParam, EmptyStateFactory.create()));
      this.networkApiProvider = new NetworkApiProvider(dependenciesParam);
      this.lanbeBexViewModelProvider = LanbeBexViewModelFactory.create(lanbeBexModuleParam, networkApiProvider);
      this.rateResultInfoViewModelProvider = RateResultInfoViewModelFactory.create(rateResultInfoModuleParam);
      this.okHttpClientProvider = new OkHttpClientProvider(dependenciesParam);
      this.hostConfigProvider = new HostConfigProvider(dependenciesParam);
      // Order matters: the API provider needs the client and host providers assigned on the two
      // lines above, and the repository, use case and view model chain off it in turn.
      this.feedbackApiProvider = GaldaRelFactory.create(rateMeModuleParam, okHttpClientProvider, hostConfigProvider);
      this.rateMeRepositoryProvider = RateResultFactory.create(rateMeModuleParam, feedbackApiProvider);
      this.zalbeRoUseCaseProvider = ZalbeRoInteractorFactory.create(zalbeRoModuleParam, rateMeRepositoryProvider);
      this.zalbeRoViewModelProvider = ZalbeRoViewModelFactory.create(zalbeRoModuleParam, zalbeRoUseCaseProvider);
    }

    private RateFragment injectRateFragment(RateFragment instance) {
      // A null remote source from the dependencies fails here with an exception rather than being
      // injected.
      RateFragmentInjector.inject(instance, Preconditions.checkNotNullFromComponent(dependencies.getRemoteSource()));
      return instance;
    }

    private LanbeBexFragment injectLanbeBexFragment(LanbeBexFragment instance) {
      LanbeBexInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private RateResultInfoFragment injectRateResultInfoFragment(RateResultInfoFragment instance) {
      RateResultInfoInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private ZalbeRoFragment injectZalbeRoFragment(ZalbeRoFragment instance) {
      ZalbeRoInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<String, Provider<ViewModel>> getViewModelMap() {
      // Keys are the view model lookup names; a fragment asking for any other key gets no view
      // model from this map. Three entries sized up front.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("lanbeBex", lanbeBexViewModelProvider).put("rateResultInfo", rateResultInfoViewModelProvider).put("zalbeRo", zalbeRoViewModelProvider).build();
    }

    /**
     * Builds a fresh API directly, bypassing feedbackApiProvider, so getRateFeature gets a new
     * FeedbackApi on each call.
     */
    private FeedbackApi createRateRepository() {
      return GaldaRelFactory.provideGaldaRel(rateMeModule, Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getHostConfig()));
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // A new factory and map are built per injection; the map holds providers, so view models are
      // still created lazily.
      return ViewModelFactoryProvider.provideViewModelFactory(RateMeComponentImpl.this.rateMeModule, getViewModelMap());
    }

    @Override
    public RateFragmentFactory getRateFragmentFactory() {
      return storeComponentProvider.get();
    }

    @Override
    public void inject(RateFragment fragment) {
      injectRateFragment(fragment);
    }

    @Override
    public void inject(LanbeBexFragment fragment) {
      injectLanbeBexFragment(fragment);
    }

    @Override
    public RateMeController getRateCallbacks() {
      // Not scoped: each call builds a new controller from the current prefs and store.
      return RateMeRepositoryFactory.provideRateMeRepository(rateMeModule, Preconditions.checkNotNullFromComponent(dependencies.getRatePrefs()), Preconditions.checkNotNullFromComponent(dependencies.getRateStore()));
    }

    @Override
    public void inject(RateResultInfoFragment fragment) {
      injectRateResultInfoFragment(fragment);
    }

    @Override
    public RateMeRepository getRateFeature() {
      return RateResultFactory.provideRateResult(rateMeModule, createRateRepository());
    }

    @Override
    public void inject(ZalbeRoFragment fragment) {
      injectZalbeRoFragment(fragment);
    }

    /**
     * Reads the dependency on every get() rather than caching it, so a null is reported at the
     * time of use.
     */
    private static final class NetworkApiProvider implements Provider<AnalyticsListener> {
      private final RateMeDependencies dependencies;

      NetworkApiProvider(RateMeDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsListener get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSource());
      }
    }

    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final RateMeDependencies dependencies;

      OkHttpClientProvider(RateMeDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
      }
    }

    private static final class HostConfigProvider implements Provider<HostConfig> {
      private final RateMeDependencies dependencies;

      HostConfigProvider(RateMeDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public HostConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getHostConfig());
      }
    }
  }

  public static final class RateMeComponentBuilder {
    private RateMeModule rateMeModule;

    private LanbeBexModule lanbeBexModule;

    private RateResultInfoModule rateResultInfoModule;

    private ZalbeRoModule zalbeRoModule;

    private RateMeDependencies dependencies;

    private RateMeComponentBuilder() {
    }

    public RateMeComponentBuilder setAppComponent(RateMeDependencies dependencies) {
      // Null is rejected immediately instead of at build time.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Modules not supplied are defaulted; only the dependencies are mandatory and build() throws
     * if setAppComponent was never called.
     */
    public RateMeComponent build() {
      if (rateMeModule == null) {
        this.rateMeModule = new RateMeModule();
      }
      if (lanbeBexModule == null) {
        this.lanbeBexModule = new LanbeBexModule();
      }
      if (rateResultInfoModule == null) {
        this.rateResultInfoModule = new RateResultInfoModule();
      }
      if (zalbeRoModule == null) {
        this.zalbeRoModule = new ZalbeRoModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, RateMeDependencies.class);
      return new RateMeComponentImpl(rateMeModule, lanbeBexModule, rateResultInfoModule, zalbeRoModule, dependencies);
    }
  }
}
