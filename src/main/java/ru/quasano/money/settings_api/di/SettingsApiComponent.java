/*
 * Builds the settings SettingsComponent from a MobileApplicationSettingsModule and an ApiComponent
 * using Dagger runtime helpers. The builder supplies a default module and requires the dependency.
 * ComponentImpl wires the providers: the settings store and the menu button mapper are each
 * created at most once per component through DoubleCheck. The mapper is fed a button-title mapper
 * fetched from ApiComponent. router() builds a new ApiGateway on every call.
 */
package ru.quasano.money.settings_api.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import settings.di.ApiClientFactory;
import settings.di.PreferencesFactory;
import settings.di.SettingsFactory;

import api.gateway.ApiGateway;

import app.shopping.holder.ApiComponent;
import app.shopping.holder.MenuButtonTitleMapper;

import javax.inject.Provider;

import app.settings.menu.MainMenuButtonMapper;
import app.settings.menu.SettingsStore;

import ru.quasano.money.settings_api.di.modules.MobileApplicationSettingsModule;

public final class SettingsApiComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MobileApplicationSettingsModule module;

    private ApiComponent dependencies;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a fresh instance. The dependencies are mandatory:
     * checkBuilderRequirement throws if dependencies() was never called.
     */
    public SettingsComponent build() {
      if (module == null) {
        this.module = new MobileApplicationSettingsModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, ApiComponent.class);
      return new ComponentImpl(module, dependencies);
    }

    public Builder dependencies(ApiComponent dependencies) {
      // A null argument is rejected here, at the call, rather than later in build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class ComponentImpl implements SettingsComponent {
    private final ComponentImpl self = this;

    private Provider<SettingsStore> settingsStoreProvider;

    private Provider<MenuButtonTitleMapper> apiProvider;

    private Provider<MainMenuButtonMapper> storageProvider;

    private final ApiComponent dependencies;

    private final MobileApplicationSettingsModule module;

    /**
     * apiProvider must be set before storageProvider, because SettingsFactory.create receives it.
     */
    private void initialize(final MobileApplicationSettingsModule module,
                            final ApiComponent dependencies) {
      this.settingsStoreProvider = DoubleCheck.provider(PreferencesFactory.create(module));
      this.apiProvider = new MenuButtonTitleMapperProvider(dependencies);
      this.storageProvider = DoubleCheck.provider(SettingsFactory.create(module, apiProvider));
    }

    @Override
    public ApiGateway router() {
      // Nothing is cached here: each call creates a new gateway. checkNotNullFromComponent throws
      // if ApiComponent returns null for httpClient or settingsApi.
      return ApiClientFactory.provideApi(module, Preconditions.checkNotNullFromComponent(dependencies.httpClient()), Preconditions.checkNotNullFromComponent(dependencies.settingsApi()));
    }

    @Override
    public SettingsStore store() {
      return settingsStoreProvider.get();
    }

    @Override
    public MainMenuButtonMapper buttonTracker() {
      return storageProvider.get();
    }

    /**
     * Each get delegates to ApiComponent without caching, so any reuse of the mapper depends on
     * what ApiComponent returns.
     */
    private static final class MenuButtonTitleMapperProvider implements Provider<MenuButtonTitleMapper> {
      private final ApiComponent dependencies;

      MenuButtonTitleMapperProvider(ApiComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MenuButtonTitleMapper get() {
        return Preconditions.checkNotNullFromComponent(dependencies.buttonTitleMapper());
      }
    }

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * checked both arguments.
     */
    private ComponentImpl(MobileApplicationSettingsModule module, ApiComponent dependencies) {
      this.module = module;
      this.dependencies = dependencies;
      initialize(module, dependencies);
    }
  }
}
