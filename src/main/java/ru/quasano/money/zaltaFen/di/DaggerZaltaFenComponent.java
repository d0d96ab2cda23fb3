package ru.quasano.money.zaltaFen.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import app.address.AddressSuggestionSource;

import api.client.ApiService;

import appendaddress.AppendAddressFragmentInjector;

import app.errors.AuthGateway;

import app.identification.api.IdentificationApi;

import identificationmodel.ZaltaFenIdentificationViewModel;

import network.IdentificationRepository;

import zaltafen.appendaddress.AppendAddressPhotoConfirmationFragmentInjector;

import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity;
import ru.quasano.money.zaltaFen.appendAddress.photoConfirmation.view.AppendAddressPhotoConfirmationFragment;
import ru.quasano.money.zaltaFen.appendAddress.view.AppendAddressFragment;
import ru.quasano.money.zaltaFen.di.modules.AppendAddressModule;
import ru.quasano.money.zaltaFen.di.modules.AppendAddressPhotoConfirmationModule;
import ru.quasano.money.zaltaFen.di.modules.ZaltaFenIdentificationModule;
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity;
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationFragment;

import sberidfactory.AppendAddressInteractorFactory;
import sberidfactory.AppendAddressPhotoConfirmationInteractorFactory;
import sberidfactory.AppendAddressPhotoConfirmationViewModelFactory;
import sberidfactory.AppendAddressPhotoConfirmationViewModelFactoryProvider;
import sberidfactory.AppendAddressViewModelFactory;
import sberidfactory.AuthGatewayFactory;
import sberidfactory.ZaltaFenIdentificationRepositoryFactory;
import sberidfactory.ZaltaFenIdentificationViewModelFactory;
import sberidfactory.ZaltaFenNavigationFactory;
import sberidfactory.SberPreIdentificationApiFactory;

import sberidinject.ZaltaFenIdentificationFragmentInjector;

import zaltafen.navigation.ZaltaFenDependencies;
import zaltafen.navigation.ZaltaFenIdentificationFragmentFactory;

import app.uri.resolve.UriResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

public final class DaggerZaltaFenComponent {
  public static ZaltaFenComponentBuilder builder() {
    return new ZaltaFenComponentBuilder();
  }

  /**
   * Only the identification view model is scoped to the component; address screens get new view
   * models per request.
   */
  private static final class ZaltaFenComponentImpl implements ZaltaFenFeatureComponent {
    private final ZaltaFenComponentImpl componentSelf = this;

    private final AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModule;

    private final ZaltaFenIdentificationModule zaltaFenIdentificationModule;

    private final ZaltaFenDependencies zaltaFenDependencies;

    private Provider<ApiService> apiProvider;

    private Provider<AddressSuggestionSource> appendAddressViewModelProvider;

    private Provider<ViewModel> appendAddressFactoryProvider;

    private Provider<UriResolver> photoConfirmationProvider;

    private Provider<ViewModel> photoConfirmationFactoryProvider;

    private Provider<ZaltaFenIdentificationViewModel> identificationViewModelProvider;

    private ZaltaFenComponentImpl(AppendAddressModule appendAddressModuleParam,
        AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModuleParam,
        ZaltaFenIdentificationModule zaltaFenIdentificationModuleParam,
        ZaltaFenDependencies zaltaFenDependenciesParam) {
      this.appendAddressPhotoConfirmationModule = appendAddressPhotoConfirmationModuleParam;
      this.zaltaFenIdentificationModule = zaltaFenIdentificationModuleParam;
      this.zaltaFenDependencies = zaltaFenDependenciesParam;
      initialize(appendAddressModuleParam, appendAddressPhotoConfirmationModuleParam, zaltaFenIdentificationModuleParam, zaltaFenDependenciesParam);
    }

    private void initialize(final AppendAddressModule appendAddressModuleParam,
        final AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModuleParam,
        final ZaltaFenIdentificationModule zaltaFenIdentificationModuleParam,
        final ZaltaFenDependencies zaltaFenDependenciesParam) {
      // Chain order is fixed: the interactor needs apiProvider, and each view model provider needs
      // the interactor created just before it.
      this.apiProvider = new NetworkApiProvider(zaltaFenDependenciesParam);
      this.appendAddressViewModelProvider = AppendAddressInteractorFactory.create(appendAddressModuleParam, apiProvider);
      this.appendAddressFactoryProvider = AppendAddressViewModelFactory.create(appendAddressModuleParam, appendAddressViewModelProvider);
      this.photoConfirmationProvider = AppendAddressPhotoConfirmationInteractorFactory.create(appendAddressPhotoConfirmationModuleParam);
      this.photoConfirmationFactoryProvider = AppendAddressPhotoConfirmationViewModelFactory.create(appendAddressPhotoConfirmationModuleParam, photoConfirmationProvider);
      // DoubleCheck makes every injected identification fragment from this component share one
      // view model instance.
      this.identificationViewModelProvider = DoubleCheck.provider(ZaltaFenIdentificationViewModelFactory.create(zaltaFenIdentificationModuleParam));
    }

    private AppendAddressFragment injectAppendAddress(AppendAddressFragment instance) {
      AppendAddressFragmentInjector.inject(instance, getViewModelFactory());
      return instance;
    }

    private AppendAddressPhotoConfirmationFragment injectPhotoConfirmation(
        AppendAddressPhotoConfirmationFragment instance) {
      AppendAddressPhotoConfirmationFragmentInjector.inject(instance, getViewModelFactory());
      return instance;
    }

    private ZaltaFenIdentificationFragment injectZaltaFenIdentification(
        ZaltaFenIdentificationFragment instance) {
      // Injection order: view model, router, repository, network API; router and network API throw
      // if the dependencies return null.
      ZaltaFenIdentificationFragmentInjector.injectViewModel(instance, identificationViewModelProvider.get());
      ZaltaFenIdentificationFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getRouter()));
      // Builds a new repository, gateway and API on every injection rather than reusing one.
      ZaltaFenIdentificationFragmentInjector.injectRepository(instance, getIdentificationViewModel());
      ZaltaFenIdentificationFragmentInjector.injectNetworkApi(instance, Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getNetworkApi()));
      return instance;
    }

    private Map<String, Provider<ViewModel>> getViewModelMap() {
      // Two entries keyed by screen name; the same map serves both address fragments through one
      // factory.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("AppendAddress", appendAddressFactoryProvider).put("AppendAddressPhotoConfirmation", photoConfirmationFactoryProvider).build();
    }

    private IdentificationRepository getIdentificationViewModel() {
      return ZaltaFenIdentificationRepositoryFactory.provideRepository(zaltaFenIdentificationModule, createAppendAddressViewModel());
    }

    private AuthGateway createAppendAddressViewModel() {
      return AuthGatewayFactory.create(zaltaFenIdentificationModule, createZaltaFenApi());
    }

    private IdentificationApi createZaltaFenApi() {
      // The HTTP client and checkpoint API are checked non-null here, so a missing one fails
      // during fragment injection.
      return SberPreIdentificationApiFactory.provideSberPreIdentificationApi(zaltaFenIdentificationModule, Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getCheckpointApi()));
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      return AppendAddressPhotoConfirmationViewModelFactoryProvider.provideViewModelFactory(appendAddressPhotoConfirmationModule, getViewModelMap());
    }

    @Override
    public ZaltaFenIdentificationFragmentFactory getFragmentFactory() {
      return ZaltaFenNavigationFactory.provideFragmentFactory(zaltaFenIdentificationModule);
    }

    /**
     * Activities need no fields injected; the method exists only to satisfy the component
     * interface.
     */
    @Override
    public void injectIdentificationActivity(ZaltaFenIdentificationActivity activity) {
    }

    @Override
    public void injectIdentificationFragment(ZaltaFenIdentificationFragment fragment) {
      injectZaltaFenIdentification(fragment);
    }

    @Override
    public void injectAppendAddressFragment(AppendAddressFragment fragment) {
      injectAppendAddress(fragment);
    }

    @Override
    public void injectAppendAddressActivity(AppendAddressActivity activity) {
    }

    @Override
    public void injectPhotoConfirmationFragment(AppendAddressPhotoConfirmationFragment fragment) {
      injectPhotoConfirmation(fragment);
    }

    private static final class NetworkApiProvider implements Provider<ApiService> {
      private final ZaltaFenDependencies zaltaFenDependencies;

      NetworkApiProvider(ZaltaFenDependencies zaltaFenDependencies) {
        this.zaltaFenDependencies = zaltaFenDependencies;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getApiService());
      }
    }
  }

  public static final class ZaltaFenComponentBuilder {
    private AppendAddressModule appendAddressModule;

    private AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModule;

    private ZaltaFenIdentificationModule zaltaFenIdentificationModule;

    private ZaltaFenDependencies zaltaFenDependencies;

    private ZaltaFenComponentBuilder() {
    }

    public ZaltaFenComponentBuilder setZaltaFenDependencies(ZaltaFenDependencies zaltaFenDependencies) {
      this.zaltaFenDependencies = Preconditions.checkNotNull(zaltaFenDependencies);
      return this;
    }

    /**
     * Modules default when unset; build() throws if setZaltaFenDependencies was never called.
     */
    public ZaltaFenFeatureComponent build() {
      if (appendAddressModule == null) {
        this.appendAddressModule = new AppendAddressModule();
      }
      if (appendAddressPhotoConfirmationModule == null) {
        this.appendAddressPhotoConfirmationModule = new AppendAddressPhotoConfirmationModule();
      }
      if (zaltaFenIdentificationModule == null) {
        this.zaltaFenIdentificationModule = new ZaltaFenIdentificationModule();
      }
      Preconditions.checkBuilderRequirement(zaltaFenDependencies, ZaltaFenDependencies.class);
      return new ZaltaFenComponentImpl(appendAddressModule, appendAddressPhotoConfirmationModule, zaltaFenIdentificationModule, zaltaFenDependencies);
    }
  }
}
