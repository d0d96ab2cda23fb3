/*
 * Assembles the objects for the NPS and CSI fragments from a CommonDependencies instance.
 * GalraTraBuilder requires dependencies and supplies a default GalraTraModule.
 * GalraTraComponentImpl then wires providers in initialize: adapters that read CommonDependencies,
 * a SurveyInteractor provider built from three of them, and the NPS and CSI view-model factory
 * creators that share it. injectNps and injectCsi fill fragment fields from those providers, and
 * getSurveyFeature returns one cached object. getCommonFeature and getAnalyticsFeature build their
 * results again on each call.
 */
package ru.quasano.money.galraTra.di;

import android.content.Context;

import surveynetwork.GalraTraNetwork;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ex.CsiViewModelFactoryCreator;

import fx.CsiFragmentInjector;

import javax.inject.Provider;

import app.di2.CommonDependencies;
import app.di2.GalraTraContextFactory;
import app.di2.GalraTraInteractorFactory;
import app.di2.GalraTraNetworkFactory;
import app.di2.GalraTraRepositoryFactory;
import app.di2.GalraTraStoreFactory;
import app.di2.PollApiFactory;
import app.di2.SurveyDataFactory;
import app.di2.SurveyFragmentFactory;

import survey.SurveyInteractor;

import rateme.config.RateMeConfig;

import account.prefs.AppPreferences;

import survey2.NpsViewModelFactoryCreator;

import lx.NpsFragmentInjector;

import app.survey.storage.SurveyStorage;

import analytics4.AnalyticsListener;

import galratra.GalraTraRepository;

import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactory;
import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactoryProvider;
import ru.quasano.money.galraTra.csi.presentation.CsiFragment;
import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactory;
import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactoryProvider;
import ru.quasano.money.galraTra.nps.presentation.NpsFragment;

import ru.evtatia.sdk.feedback_api.api.PollApi;

public final class GalraTraComponent {
  public static GalraTraBuilder builder() {
    return new GalraTraBuilder();
  }

  /**
   * Only dependencies can be set; galraTraModule has no setter, so build always creates a new
   * GalraTraModule.
   */
  public static final class GalraTraBuilder {
    private GalraTraModule galraTraModule;

    private CommonDependencies dependencies;

    private GalraTraBuilder() {
    }

    public GalraTraBuilder dependencies(CommonDependencies dependencies) {
      // Rejects null at once with a NullPointerException, so the error points at this call rather
      // than at build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public GalraTraFeatureComponent build() {
      if (galraTraModule == null) {
        this.galraTraModule = new GalraTraModule();
      }
      // Throws IllegalStateException if dependencies() was never called; the module needs no such
      // check because it was defaulted just above.
      Preconditions.checkBuilderRequirement(dependencies, CommonDependencies.class);
      return new GalraTraComponentImpl(galraTraModule, dependencies);
    }
  }

  private static final class GalraTraComponentImpl implements GalraTraFeatureComponent {
    private final GalraTraModule galraTraModule;

    private final CommonDependencies dependencies;

    private final GalraTraComponentImpl galraTraComponentImpl = this;

    private Provider<SurveyFragmentFactory> resourcesProvider;

    private Provider<AnalyticsListener> apiClientProvider;

    private Provider<Context> contextProvider;

    private Provider<AppPreferences> pollApiProvider;

    private Provider<RateMeConfig> storageProvider;

    /**
     * Shared input of both nleStorage and csiStorage, so the NPS and CSI view-model factories draw
     * on the same SurveyInteractor provider.
     */
    private Provider<SurveyInteractor> feedbackProvider;

    private NpsViewModelFactoryCreator nleStorage;

    private Provider<NpsViewModelFactory.AssistedFactory> npsViewModelFactoryProvider;

    private CsiViewModelFactoryCreator csiStorage;

    private Provider<CsiViewModelFactory.AssistedFactory> csiViewModelFactoryProvider;

    /**
     * Both fields are set before initialize runs, since pollApi(), feedbackApi() and the inject
     * methods read them later; initialize itself uses only its parameters.
     */
    private GalraTraComponentImpl(GalraTraModule galraTraModuleParam,
        CommonDependencies dependenciesParam) {
      this.galraTraModule = galraTraModuleParam;
      this.dependencies = dependenciesParam;
      initialize(galraTraModuleParam, dependenciesParam);

    }

    /**
     * The CSI view-model factory comes from an InstanceFactory, so every injected CsiFragment
     * receives the same CsiViewModelFactoryProvider adapter. The theme resolver is read from
     * getEventBus() at injection time, and a null result throws NullPointerException.
     */
    private CsiFragment injectCsiFragment(CsiFragment instance) {
      CsiFragmentInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getEventBus()));
      CsiFragmentInjector.injectAssistedCsiViewModelFactory(instance, csiViewModelFactoryProvider.get());
      return instance;
    }

    private NpsFragment injectNpsFragment(NpsFragment instance) {
      NpsFragmentInjector.injectThemeResolver(instance, Preconditions.checkNotNullFromComponent(dependencies.getEventBus()));
      // The analytics sender is the same getPayments() value that apiClientProvider hands to the
      // NPS view-model factory creator.
      NpsFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getPayments()));
      NpsFragmentInjector.injectAssistedNpsViewModelFactory(instance, npsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Order matters: each line reads providers assigned by earlier lines. For example,
     * feedbackProvider needs contextProvider, pollApiProvider and storageProvider, and nleStorage
     * needs feedbackProvider, so moving a line above its inputs would pass null. The adapter
     * providers only store dependenciesParam and read from it when get is called.
     */
    private void initialize(final GalraTraModule galraTraModule,
        final CommonDependencies dependenciesParam) {
      // This is the only scoped binding here. DoubleCheck caches the first result, so
      // getSurveyFeature() returns the same object for the life of this component.
      this.resourcesProvider = DoubleCheck.provider(GalraTraStoreFactory.create(galraTraModule, SurveyDataFactory.create()));
      this.apiClientProvider = new AnalyticsListenerProvider(dependenciesParam);
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.pollApiProvider = new AppPreferencesProvider(dependenciesParam);
      this.storageProvider = new RateMeConfigProvider(dependenciesParam);
      this.feedbackProvider = GalraTraContextFactory.create(galraTraModule, contextProvider, pollApiProvider, storageProvider);
      // Only the NPS creator also takes apiClientProvider; the CSI creator below is built from
      // feedbackProvider alone.
      this.nleStorage = NpsViewModelFactoryCreator.create(apiClientProvider, feedbackProvider);
      this.npsViewModelFactoryProvider = NpsViewModelFactoryProvider.create(nleStorage);
      this.csiStorage = CsiViewModelFactoryCreator.create(feedbackProvider);
      this.csiViewModelFactoryProvider = CsiViewModelFactoryProvider.provider(csiStorage);
    }

    /**
     * Not cached: each call reads the OkHttp client and getCards() again and calls
     * PollApiFactory.providePollApi anew.
     */
    private PollApi pollApi() {
      return PollApiFactory.providePollApi(galraTraModule, Preconditions.checkNotNullFromComponent(dependencies.getOkHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getCards()));
    }

    /**
     * Takes the same two inputs as pollApi() but goes through
     * GalraTraNetworkFactory.providePollV1Api.
     */
    private GalraTraNetwork feedbackApi() {
      return GalraTraNetworkFactory.providePollV1Api(galraTraModule, Preconditions.checkNotNullFromComponent(dependencies.getOkHttpClient()), Preconditions.checkNotNullFromComponent(dependencies.getCards()));
    }

    @Override
    public GalraTraRepository getCommonFeature() {
      return GalraTraRepositoryFactory.provideRepository(galraTraModule, feedbackApi(), pollApi());
    }

    @Override
    public void injectNps(NpsFragment npsFragment) {
      injectNpsFragment(npsFragment);
    }

    @Override
    public SurveyStorage getAnalyticsFeature() {
      // Also unscoped; it reads the same getPreferences() and getAdditionalSources() values that
      // pollApiProvider and storageProvider supply to the SurveyInteractor chain.
      return GalraTraInteractorFactory.provideSurveyStorage(galraTraModule, Preconditions.checkNotNullFromComponent(dependencies.getPreferences()), Preconditions.checkNotNullFromComponent(dependencies.getAdditionalSources()));
    }

    @Override
    public SurveyFragmentFactory getSurveyFeature() {
      return resourcesProvider.get();
    }

    @Override
    public void injectCsi(CsiFragment csiFragment) {
      injectCsiFragment(csiFragment);
    }

    /**
     * Reads getPayments() on every get rather than once, so a null from dependencies surfaces as
     * NullPointerException at get time, not when the component is built.
     */
    private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
      private final CommonDependencies dependencies;

      AnalyticsListenerProvider(CommonDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsListener get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPayments());
      }
    }

    /**
     * Supplies getContext() on each get; it is one of the three inputs to GalraTraContextFactory.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final CommonDependencies dependencies;

      ContextProvider(CommonDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    /**
     * Supplies getPreferences() on each get, the same value getAnalyticsFeature passes directly.
     */
    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final CommonDependencies dependencies;

      AppPreferencesProvider(CommonDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPreferences());
      }
    }

    /**
     * Supplies getAdditionalSources() on each get, and a null fails at get time.
     */
    private static final class RateMeConfigProvider implements Provider<RateMeConfig> {
      private final CommonDependencies dependencies;

      RateMeConfigProvider(CommonDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RateMeConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdditionalSources());
      }
    }
  }
}
