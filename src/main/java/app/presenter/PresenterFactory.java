/*
 * Dagger factory that builds a FeatureComponentProvider from an ApiService provider.
 */
package app.presenter;

import api.client.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<app.presenter.FeatureComponentProvider> {
  private final Provider<ApiService> apiServiceProvider;

  public PresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static PresenterFactory create(Provider<ApiService> apiServiceProvider) {
    return new PresenterFactory(apiServiceProvider);
  }

  /**
   * Static path for building the instance directly from an ApiService, without a provider.
   */
  public static app.presenter.FeatureComponentProvider newInstance(ApiService apiService) {
    return new app.presenter.FeatureComponentProvider(apiService);
  }

  /**
   * Each get call fetches an ApiService from the provider and constructs a new
   * FeatureComponentProvider, so results are never shared between calls.
   */
  @Override
  public app.presenter.FeatureComponentProvider get() {
    return newInstance(apiServiceProvider.get());
  }
}
