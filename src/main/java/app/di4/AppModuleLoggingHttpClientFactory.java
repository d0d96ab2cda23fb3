/*
 * Exposes the module's core OkHttpClient as a factory. get() obtains EvtaTia from its provider on
 * demand and passes it through the static provideCoreHttpClient.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.EvtaTia;
import ru.quasano.money.di.AppModule;

/**
 * Supplies an OkHttpClient built by the app module from the EvtaTia instance.
 */
public final class AppModuleLoggingHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<EvtaTia> evtaTiaProvider;

  public AppModuleLoggingHttpClientFactory(AppModule module, Provider<EvtaTia> evtaTiaProvider) {
    this.module = module;
    this.evtaTiaProvider = evtaTiaProvider;
  }

  @Override
  public OkHttpClient get() {
    // EvtaTia is resolved before the module call on every get(), and this class caches no result.
    return provideCoreHttpClient(module, evtaTiaProvider.get());
  }

  public static AppModuleLoggingHttpClientFactory create(AppModule module,
      Provider<EvtaTia> evtaTiaProvider) {
    return new AppModuleLoggingHttpClientFactory(module, evtaTiaProvider);
  }

  /**
   * Returns the client from the module's provideCoreHttpClient.
   */
  public static OkHttpClient provideCoreHttpClient(AppModule instance, EvtaTia evtaTia) {
    // A null from the module becomes a NullPointerException here, rather than causing a later
    // failure in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreHttpClient(evtaTia));
  }
}
