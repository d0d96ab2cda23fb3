/*
 * Dagger component for the zaltaFen feature that injects the identification fragment and the two
 * address fragments from ZaltaFenDependencies and three modules. Each address fragment receives a
 * view-model factory made over a two-entry map of view-model providers. The identification
 * fragment gets the analytics sender, router and an interactor built through API, repository and
 * interactor calls on its module. The builder demands the dependencies and defaults the modules
 * before constructing the implementation.
 */
package ru.quasano.money.zaltaFen.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import app.zaltafen.activityresult.ZaltaFenIdentificationFragmentInjector;

import app.errors.AuthGateway;

import app.identification.api.IdentificationApi;

import network.IdentificationRepository;

import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity;
import ru.quasano.money.zaltaFen.appendAddress.photoConfirmation.view.AppendAddressPhotoConfirmationFragment;
import ru.quasano.money.zaltaFen.appendAddress.view.AppendAddressFragment;
import ru.quasano.money.zaltaFen.di.modules.AppendAddressModule;
import ru.quasano.money.zaltaFen.di.modules.AppendAddressPhotoConfirmationModule;
import ru.quasano.money.zaltaFen.di.modules.ZaltaFenIdentificationModule;
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity;
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationFragment;

import zaltafen.navigation.ZaltaFenDependencies;
import zaltafen.navigation.ZaltaFenIdentificationFragmentFactory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

public final class DaggerZaltaFenComponent {
  public static ZaltaFenComponentBuilder builder() {
    return new ZaltaFenComponentBuilder();
  }

  /**
   * No binding is scoped to the component: address screens get new view models per request, and
   * the identification screen builds its view model from the fields injected here.
   */
  private static final class ZaltaFenComponentImpl implements ZaltaFenFeatureComponent {
    private final AppendAddressModule appendAddressModule;

    private final AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModule;

    private final ZaltaFenIdentificationModule zaltaFenIdentificationModule;

    /**
     * Holds the external sources; every value taken from it is checked non-null at the point of
     * use.
     */
    private final ZaltaFenDependencies zaltaFenDependencies;

    private Provider<ViewModel> appendAddressFactoryProvider;

    private Provider<ViewModel> photoConfirmationFactoryProvider;

    private ZaltaFenComponentImpl(AppendAddressModule appendAddressModuleParam,
        AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModuleParam,
        ZaltaFenIdentificationModule zaltaFenIdentificationModuleParam,
        ZaltaFenDependencies zaltaFenDependenciesParam) {
      this.appendAddressModule = appendAddressModuleParam;
      this.appendAddressPhotoConfirmationModule = appendAddressPhotoConfirmationModuleParam;
      this.zaltaFenIdentificationModule = zaltaFenIdentificationModuleParam;
      this.zaltaFenDependencies = zaltaFenDependenciesParam;
      initialize();
    }

    /**
     * getPreferences is read inside the lambda, so a null there throws only when the AppendAddress
     * view model is requested, not when the component is built.
     */
    private void initialize() {
      // Each view model provider builds its interactor first: the address search from the API
      // service of the dependencies, the photo confirmation from its own module.
      this.appendAddressFactoryProvider = () -> appendAddressModule.provideViewModel(
          appendAddressModule.provideInteractor(
              Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getPreferences())));
      // The photo-confirmation interactor takes no arguments, so this provider never reads the
      // dependencies.
      this.photoConfirmationFactoryProvider = () -> appendAddressPhotoConfirmationModule.provideViewModel(
          appendAddressPhotoConfirmationModule.provideInteractor());
    }

    private AppendAddressFragment injectAppendAddress(AppendAddressFragment instance) {
      // A new view-model factory and map are built on every injection, and both address fragments
      // get factories over the same two keys.
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    private AppendAddressPhotoConfirmationFragment injectPhotoConfirmation(
        AppendAddressPhotoConfirmationFragment instance) {
      instance.viewModelFactory = getViewModelFactory();
      return instance;
    }

    private ZaltaFenIdentificationFragment injectZaltaFenIdentification(
        ZaltaFenIdentificationFragment instance) {
      // Injection order: analytics, router, interactor; analytics and router throw if the
      // dependencies return null.
      ZaltaFenIdentificationFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getNetworkApi()));
      ZaltaFenIdentificationFragmentInjector.injectIntegration(instance, Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getRouter()));
      // Builds a new interactor, repository and API on every injection rather than reusing one.
      ZaltaFenIdentificationFragmentInjector.injectInteractor(instance, getIdentificationInteractor());
      return instance;
    }

    private Map<String, Provider<ViewModel>> getViewModelMap() {
      // Two entries, keyed AppendAddress and AppendAddressPhotoConfirmation; the identification
      // view model is absent from this map.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("AppendAddress", appendAddressFactoryProvider).put("AppendAddressPhotoConfirmation", photoConfirmationFactoryProvider).build();
    }

    private IdentificationRepository getIdentificationInteractor() {
      // Wraps the repository result in the module's interactor; the declared types are
      // IdentificationRepository here and AuthGateway for the repository below.
      return zaltaFenIdentificationModule.provideInteractor(getIdentificationRepository());
    }

    private AuthGateway getIdentificationRepository() {
      return zaltaFenIdentificationModule.provideRepository(createZaltaFenApi());
    }

    /**
     * Passes the HTTP client and the value of getCheckpointApi, in that order, as the two
     * arguments of the module's API method.
     */
    private IdentificationApi createZaltaFenApi() {
      // The HTTP client and hosts config are checked non-null here, so a missing one fails
      // during fragment injection.
      return zaltaFenIdentificationModule.provideSberPreIdentificationApi(Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(zaltaFenDependencies.getCheckpointApi()));
    }

    private ViewModelProvider.Factory getViewModelFactory() {
      // The factory comes from the photo-confirmation module even for the AppendAddress fragment,
      // since both fragments share this one method.
      return appendAddressPhotoConfirmationModule.provideViewModelFactory(getViewModelMap());
    }

    @Override
    public ZaltaFenIdentificationFragmentFactory getFragmentFactory() {
      // Calls the module on each request, with no input from the dependencies.
      return zaltaFenIdentificationModule.provideZaltaFenEventHandler();
    }

    @Override
    public void injectIdentificationActivity(ZaltaFenIdentificationActivity activity) {
    }

    @Override
    public void injectIdentificationFragment(ZaltaFenIdentificationFragment fragment) {
      // Delegates to the private injector, which needs getNetworkApi, getRouter, getHttpClient and
      // getCheckpointApi all to return non-null values.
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
  }

  public static final class ZaltaFenComponentBuilder {
    private AppendAddressModule appendAddressModule;

    private AppendAddressPhotoConfirmationModule appendAddressPhotoConfirmationModule;

    private ZaltaFenIdentificationModule zaltaFenIdentificationModule;

    private ZaltaFenDependencies zaltaFenDependencies;

    private ZaltaFenComponentBuilder() {
    }

    /**
     * Null is rejected right here, before build() is reached.
     */
    public ZaltaFenComponentBuilder setZaltaFenDependencies(ZaltaFenDependencies zaltaFenDependencies) {
      this.zaltaFenDependencies = Preconditions.checkNotNull(zaltaFenDependencies);
      return this;
    }

    /**
     * Modules default when unset; build() throws if setZaltaFenDependencies was never called.
     */
    public ZaltaFenFeatureComponent build() {
      // The builder has no module setters, so a first build() always creates the modules; calling
      // build() again on the same builder reuses the modules from the first call.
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
      // Each build() returns a new component, even when the modules are reused.
      return new ZaltaFenComponentImpl(appendAddressModule, appendAddressPhotoConfirmationModule, zaltaFenIdentificationModule, zaltaFenDependencies);
    }
  }
}
