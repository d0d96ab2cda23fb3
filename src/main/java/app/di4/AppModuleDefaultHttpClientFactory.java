package app.di4;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import okhttp3.OkHttpClient;

import ru.quasano.money.EvtaTia;
import ru.quasano.money.di.AppModule;

/**
 * Supplies an OkHttpClient built by the app module from the EvtaTia instance.
 */
public final class AppModuleDefaultHttpClientFactory implements c_2<OkHttpClient> {
  private final AppModule module;

  private final a_2<EvtaTia> evtaTiaProvider;

  public AppModuleDefaultHttpClientFactory(AppModule module, a_2<EvtaTia> evtaTiaProvider) {
    this.module = module;
    this.evtaTiaProvider = evtaTiaProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultHttpClient(module, evtaTiaProvider.get());
  }

  public static AppModuleDefaultHttpClientFactory create(AppModule module,
      a_2<EvtaTia> evtaTiaProvider) {
    return new AppModuleDefaultHttpClientFactory(module, evtaTiaProvider);
  }

  /**
   * The name says default, yet the module method called is provideSecureHttpClient. The call
   * decides which client is returned.
   */
  public static OkHttpClient provideDefaultHttpClient(AppModule instance, EvtaTia evtaTia) {
    return f_2.f(instance.provideSecureHttpClient(evtaTia));
  }
}
