/*
 * Dagger component that wires the rate-me feature, building fragment factories, repositories and
 * view models from its modules and from values read out of RateMeDependencies. The builder
 * requires the dependencies, defaults each module, and passes them all to the implementation,
 * whose constructor sets up a chain of providers. Of these providers, only the fragment factory
 * one is cached; the others call their module method again on each get(), so the zalbeRo view
 * model rebuilds its use case, repository and GaldaRel every time. RateFragment receives the
 * remote source, and the other fragments receive a view-model factory over a keyed provider map.
 */
package ru.quasano.money.rateme.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import analytics4.AnalyticsListener;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import feedback2.GaldaRel;

import app.hosts.HostConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanbebex.inject.LanbeBexInjector;

import galdarel.RateMeRepository;

import app.rateme.factory.RateFragmentFactory;
import app.rateme.factory.RateFragmentFactoryImpl;
import app.rateme.factory.RateMeDependencies;

import rateme.ui.RateMeController;

import ru.quasano.money.rateme.rating.RateFragment;
import ru.quasano.money.rateme.resultInfo.RateResultInfoFragment;
import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment;
import ru.quasano.money.rateme.store.LanbeBexFragment;

import rateme.zalbero.ZalbeRoUseCase;

public final class DaggerRateMeComponent {
  public static RateMeComponentBuilder builder() {
    return new RateMeComponentBuilder();
  }

  private static final class RateMeComponentImpl implements RateMeComponent {
    private final RateMeComponentImpl componentSelf = this;

    private final RateMeDependencies dependencies;

    private final RateMeModule rateMeModule;

    /**
     * Memoized through DoubleCheck in initialize, so getRateFragmentFactory returns one instance
     * for the life of this component.
     */
    private Provider<RateFragmentFactory> storeComponentProvider;

    private Provider<AnalyticsListener> networkApiProvider;

    private Provider<ViewModel> lanbeBexViewModelProvider;

    private Provider<ViewModel> rateResultInfoViewModelProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<HostConfig> hostConfigProvider;

    private Provider<GaldaRel> feedbackApiProvider;

    private Provider<RateMeRepository> rateMeRepositoryProvider;

    private Provider<ZalbeRoUseCase> zalbeRoUseCaseProvider;

    private Provider<ViewModel> zalbeRoViewModelProvider;

    private RateMeComponentImpl(RateMeModule rateMeModuleParam,
        LanbeBexModule lanbeBexModuleParam, RateResultInfoModule rateResultInfoModuleParam,
        ZalbeRoModule zalbeRoModuleParam, RateMeDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.rateMeModule = rateMeModuleParam;
      initialize(rateMeModuleParam, lanbeBexModuleParam, rateResultInfoModuleParam, zalbeRoModuleParam, dependenciesParam);
    }

    private void initialize(final RateMeModule rateMeModuleParam,
        final LanbeBexModule lanbeBexModuleParam,
        final RateResultInfoModule rateResultInfoModuleParam,
        final ZalbeRoModule zalbeRoModuleParam, final RateMeDependencies dependenciesParam) {
      // DoubleCheck builds the factory on the first get(), from a new RateFragmentFactoryImpl, and
      // returns that same object on every later call.
      this.storeComponentProvider = DoubleCheck.provider((Provider<RateFragmentFactory>) () -> rateMeModuleParam.provideFragmentFactory(new RateFragmentFactoryImpl()));
      this.networkApiProvider = new AnalyticsListenerProvider(dependenciesParam);
      this.lanbeBexViewModelProvider = () -> lanbeBexModuleParam.viewModelV2(networkApiProvider.get());
      this.rateResultInfoViewModelProvider = () -> rateResultInfoModuleParam.rateResultInfoViewModel();
      this.okHttpClientProvider = new OkHttpClientProvider(dependenciesParam);
      this.hostConfigProvider = new HostConfigProvider(dependenciesParam);
      // GaldaRel is built here from the HTTP client and the value of getRateRepository, reached
      // through HostConfigProvider, and is resolved anew on each get(). The repository, use case
      // and zalbeRo view model below stack on it in that order.
      this.feedbackApiProvider = () -> rateMeModuleParam.provideGaldaRel(okHttpClientProvider.get(), hostConfigProvider.get());
      this.rateMeRepositoryProvider = () -> rateMeModuleParam.provideRateMeRepository(feedbackApiProvider.get());
      this.zalbeRoUseCaseProvider = () -> zalbeRoModuleParam.createInteractor(rateMeRepositoryProvider.get());
      this.zalbeRoViewModelProvider = () -> zalbeRoModuleParam.viewModelV2(zalbeRoUseCaseProvider.get());
    }

    private RateFragment injectRateFragment(RateFragment instance) {
      // Sets the field directly from the remote source; a null from getRemoteSource throws here
      // rather than at first use.
      instance.analyticsSender = Preconditions.checkNotNullFromComponent(dependencies.getRemoteSource());
      return instance;
    }

    private LanbeBexFragment injectLanbeBexFragment(LanbeBexFragment instance) {
      // Goes through LanbeBexInjector instead of assigning the field, passing a fresh view-model
      // factory.
      LanbeBexInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private RateResultInfoFragment injectRateResultInfoFragment(RateResultInfoFragment instance) {
      // Each injection builds a fresh view-model factory and map, so fragments never share a
      // factory instance.
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    private ZalbeRoFragment injectZalbeRoFragment(ZalbeRoFragment instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    private Map<String, Provider<ViewModel>> getViewModelMap() {
      // Providers are stored under three string keys rather than view models, so no view model is
      // built until one is requested through the factory.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(3).put("lanbeBex", lanbeBexViewModelProvider).put("rateResultInfo", rateResultInfoViewModelProvider).put("zalbeRo", zalbeRoViewModelProvider).build();
    }

    private GaldaRel createRateRepository() {
      // Builds a GaldaRel directly from getHttpClient and getRateRepository, the same two
      // dependency values that feedbackApiProvider reaches through its providers; each call makes
      // a new one.
      return rateMeModule.provideGaldaRel( Preconditions.checkNotNullFromComponent(dependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getRateRepository()));
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return rateMeModule.provideViewModelFactory(getViewModelMap());
    }

    @Override
    public RateFragmentFactory getRateFragmentFactory() {
      return storeComponentProvider.get();
    }

    @Override
    public void injectRate(RateFragment fragment) {
      injectRateFragment(fragment);
    }

    @Override
    public void injectLanbeBex(LanbeBexFragment fragment) {
      injectLanbeBexFragment(fragment);
    }

    @Override
    public RateMeController getRateCallbacks() {
      // Builds a new controller on every call from the rate prefs and rate store; a null for
      // either one throws.
      return rateMeModule.provideRateMeStore(Preconditions.checkNotNullFromComponent(dependencies.getRatePrefs()), Preconditions.checkNotNullFromComponent(dependencies.getRateStore()));
    }

    @Override
    public void injectRateResult(RateResultInfoFragment fragment) {
      injectRateResultInfoFragment(fragment);
    }

    @Override
    public RateMeRepository getRateFeature() {
      // Each call returns a new repository over a new GaldaRel, separate from any that the zalbeRo
      // chain builds.
      return rateMeModule.provideRateMeRepository(createRateRepository());
    }

    @Override
    public void injectZalbeRo(ZalbeRoFragment fragment) {
      injectZalbeRoFragment(fragment);
    }

    /**
     * These providers read the dependencies only when get() runs, so a null value fails then
     * through checkNotNullFromComponent, not when the component is built.
     */
    private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
      private final RateMeDependencies dependencies;

      AnalyticsListenerProvider(RateMeDependencies dependencies) {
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
        // Supplies the object returned by getRateRepository as the HostConfig.
        return Preconditions.checkNotNullFromComponent(dependencies.getRateRepository());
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

    /**
     * Rejects null at once, so a null argument fails here instead of in build().
     */
    public RateMeComponentBuilder setAppComponent(RateMeDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The builder has no setter for the modules, so the first build() creates each one, and
     * repeated build() calls on one builder reuse those modules. Throws if setAppComponent was
     * never called.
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
