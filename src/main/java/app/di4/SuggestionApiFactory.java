/*
 * Builds an ApiService by passing an OkHttpClient and a HostConfig to
 * SuggestionApiProviderModule.provideSuggestionsApiService. The HostConfig travels through the
 * field and parameter named converter.
 */
package app.di4;

import api.client.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.hosts.HostConfig;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.quasano.money.di.SuggestionApiProviderModule;

public final class SuggestionApiFactory implements Factory<ApiService> {
  private final SuggestionApiProviderModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HostConfig> converterProvider;

  public SuggestionApiFactory(SuggestionApiProviderModule module,
      Provider<OkHttpClient> clientProvider, Provider<HostConfig> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ApiService get() {
    // The OkHttpClient is read before the HostConfig, and both are read on every call, so each
    // get() runs the module method again.
    return provideSuggestionApi(module, clientProvider.get(), converterProvider.get());
  }

  public static SuggestionApiFactory create(SuggestionApiProviderModule module,
      Provider<OkHttpClient> clientProvider, Provider<HostConfig> converterProvider) {
    return new SuggestionApiFactory(module, clientProvider, converterProvider);
  }

  public static ApiService provideSuggestionApi(SuggestionApiProviderModule instance,
      OkHttpClient client, HostConfig converter) {
    // A null ApiService from the module throws a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionsApiService(client, converter));
  }
}
