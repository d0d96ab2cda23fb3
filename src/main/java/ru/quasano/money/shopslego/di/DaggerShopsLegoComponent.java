/*
 * Builds the dependency graph for the shop screens and injects their fragments. The builder needs
 * a ShopsDependencies, and initialize then wires providers in a chain: the shop API feeds a
 * repository, the repository feeds two interactors, and each interactor is paired with the
 * analytics listener to make a view-model provider. Fragment injection takes the intent factory
 * and failure-message provider straight from the dependencies. It also hands over a
 * ViewModelProvider.Factory backed by a map of the two view-model providers.
 */
package ru.quasano.money.shopslego.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import analytics4.AnalyticsListener;

import app.injection.shops.AllShopsFragmentInjector;
import app.mapping2.ShopsLegoFragmentInjector;

import di.shopslego.ShopRepositoryProvider;
import di.shopslego.ShopsDependencies;
import di.shopslego.ShopsFragmentProvider;
import di.shopslego.ShopsLegoCartServiceProvider;
import di.shopslego.ShopsLegoCatalogProvider;
import di.shopslego.ShopsLegoCatalogViewModelProvider;
import di.shopslego.ShopsLegoFactory;
import di.shopslego.ShopsLegoServiceProvider;
import di.shopslego.ShopsLegoViewModelFactoryProvider;
import di.shopslego.ShopsLegoViewModelProvider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shops.ShopsPreviewRepository;
import shopslist.ShopsLegoInteractor;
import shopsList.AllShopsInteractor;

import ru.quasano.money.shopslego.allShops.presentation.AllShopsActivity;
import ru.quasano.money.shopslego.allShops.presentation.AllShopsFragment;
import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi;

public final class DaggerShopsLegoComponent {
  public static ShopsLegoComponentBuilder builder() {
    return new ShopsLegoComponentBuilder();
  }

  public static final class ShopsLegoComponentBuilder {
    private ShopsLegoModule shopsLegoModule;

    private ShopsDependencies shopsDependencies;

    private ShopsLegoComponentBuilder() {
    }

    public ShopsLegoComponentBuilder dependencies(ShopsDependencies dependencies) {
      // A null argument throws NullPointerException here, at the call, rather than later in build.
      this.shopsDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public ShopsLegoFeatureComponent build() {
      // No setter fills shopsLegoModule, so build always falls back to a new default module.
      if(shopsLegoModule == null) {
        this.shopsLegoModule = new ShopsLegoModule();
      }
      // Throws IllegalStateException when dependencies was never called, so no component exists
      // without its external dependencies.
      Preconditions.checkBuilderRequirement(shopsDependencies, ShopsDependencies.class);
      return new ShopsLegoComponentImpl(shopsLegoModule, shopsDependencies);
    }
  }

  private static final class ShopsLegoComponentImpl implements ShopsLegoFeatureComponent {
    private final ShopsLegoComponentImpl shopsLegoComponentImpl = this;

    private final ShopsLegoModule shopsLegoModule;

    private Provider<ShopsFragmentProvider> shopsFragmentProvider;

    private Provider<YooshoppingShopApi> yooshoppingShopApiProvider;

    private Provider<ShopsPreviewRepository> shopRepositoryProvider;

    private final ShopsDependencies shopsDependencies;

    private Provider<AnalyticsListener> apiClientProvider;

    private Provider<ShopsLegoInteractor> shopsLegoCatalogProvider;

    private Provider<ViewModel> shopsLegoCatalogViewModelProvider;

    private Provider<AllShopsInteractor> shopsLegoServiceProvider;

    private Provider<ViewModel> shopsLegoViewModelProvider;

    private ShopsLegoComponentImpl(ShopsLegoModule shopsLegoModule,
        ShopsDependencies shopsDependenciesParam) {
      this.shopsDependencies = shopsDependenciesParam;
      this.shopsLegoModule = shopsLegoModule;
      // The dependencies field is set before initialize runs, and the injection methods read that
      // field directly.
      initialize(shopsLegoModule, shopsDependenciesParam);
    }

    private void initialize(final ShopsLegoModule shopsLegoModule,
        final ShopsDependencies shopsDependenciesParam) {
      // DoubleCheck creates the value on the first get and then caches it, so getFragmentProvider
      // returns the same object on every call for this component.
      this.shopsFragmentProvider = dagger.internal.DoubleCheck.provider(ShopsLegoCartServiceProvider.create(shopsLegoModule, ShopsLegoFactory.getInstance()));
      // This provider reads getShopApi lazily on each get instead of once at build time.
      this.yooshoppingShopApiProvider = new YooshoppingShopApiProvider(shopsDependenciesParam);
      // Order matters: each create call receives provider references assigned just above, and
      // moving a line up would pass a still-null field.
      this.shopRepositoryProvider = ShopRepositoryProvider.create(shopsLegoModule, yooshoppingShopApiProvider);
      this.shopsLegoCatalogProvider = ShopsLegoCatalogProvider.create(shopsLegoModule, shopRepositoryProvider);
      this.apiClientProvider = new AnalyticsListenerProvider(shopsDependenciesParam);
      // Both view-model providers share apiClientProvider, and through their interactors they
      // share shopRepositoryProvider.
      this.shopsLegoCatalogViewModelProvider = ShopsLegoCatalogViewModelProvider.create(shopsLegoModule, shopsLegoCatalogProvider, apiClientProvider);
      this.shopsLegoServiceProvider = ShopsLegoServiceProvider.create(shopsLegoModule, shopRepositoryProvider);
      this.shopsLegoViewModelProvider = ShopsLegoViewModelProvider.create(shopsLegoModule, shopsLegoServiceProvider, apiClientProvider);
    }

    @Override
    public void injectAllShopsActivity(AllShopsActivity allShopsActivity) {
    }

    @Override
    public void injectAllShopsFragment(AllShopsFragment allShopsFragment) {
      injectAllShopsFragment2(allShopsFragment);
    }

    @Override
    public void injectShopsLegoFragment(ShopsLegoFragment shopsLegoFragment) {
      injectShopsLegoFragment2(shopsLegoFragment);
    }

    @Override
    public ShopsFragmentProvider getFragmentProvider() {
      return shopsFragmentProvider.get();
    }

    private AllShopsFragment injectAllShopsFragment2(AllShopsFragment instance) {
      // The failure message provider is taken from getCardService; a null result throws
      // NullPointerException during injection.
      AllShopsFragmentInjector.injectFailureMessageProvider(instance, Preconditions.checkNotNullFromComponent(shopsDependencies.getCardService()));
      AllShopsFragmentInjector.injectShopIntentFactory(instance, Preconditions.checkNotNullFromComponent(shopsDependencies.getShopIntentFactory()));
      // Each injection builds a fresh factory and map, but the view-model providers inside them
      // are the component's shared fields.
      AllShopsFragmentInjector.injectViewModelFactory(instance, getViewModelFactoryOfViewModel());
      return instance;
    }

    private ShopsLegoFragment injectShopsLegoFragment2(ShopsLegoFragment instance) {
      ShopsLegoFragmentInjector.injectShopIntentFactory(instance, Preconditions.checkNotNullFromComponent(shopsDependencies.getShopIntentFactory()));
      ShopsLegoFragmentInjector.injectFailureMessageProvider(instance, Preconditions.checkNotNullFromComponent(shopsDependencies.getCardService()));
      ShopsLegoFragmentInjector.injectViewModelFactory(instance, getViewModelFactoryOfViewModel());
      return instance;
    }

    private Map<String, Provider<ViewModel>> getMapOfStringAndProviderOfViewModel() {
      // Keys pick the view model: "ShopsLego" maps to the catalog view model and "AllShops" maps
      // to the one built on shopsLegoServiceProvider.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("ShopsLego", shopsLegoCatalogViewModelProvider).put("AllShops", shopsLegoViewModelProvider).build();
    }

    private ViewModelProvider.Factory getViewModelFactoryOfViewModel() {
      return ShopsLegoViewModelFactoryProvider.provideViewModelFactory(shopsLegoModule, getMapOfStringAndProviderOfViewModel());
    }

    /**
     * Queries getAnalyticsSender on every get with no caching, and throws NullPointerException if
     * that returns null.
     */
    private static final class AnalyticsListenerProvider implements Provider<AnalyticsListener> {
      private final ShopsDependencies shopsDependencies;

      AnalyticsListenerProvider(ShopsDependencies shopsDependencies) {
        this.shopsDependencies = shopsDependencies;
      }

      @Override
      public AnalyticsListener get() {
        return Preconditions.checkNotNullFromComponent(shopsDependencies.getAnalyticsSender());
      }
    }

    private static final class YooshoppingShopApiProvider implements Provider<YooshoppingShopApi> {
      private final ShopsDependencies shopsDependencies;

      YooshoppingShopApiProvider(ShopsDependencies shopsDependencies) {
        this.shopsDependencies = shopsDependencies;
      }

      @Override
      public YooshoppingShopApi get() {
        return Preconditions.checkNotNullFromComponent(shopsDependencies.getShopApi());
      }
    }
  }
}
