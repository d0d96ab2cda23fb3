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
public final class AppModuleAuthHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<EvtaTia> evtaTiaProvider;

  public AppModuleAuthHttpClientFactory(AppModule module, Provider<EvtaTia> evtaTiaProvider) {
    this.module = module;
    this.evtaTiaProvider = evtaTiaProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthHttpClient(module, evtaTiaProvider.get());
  }

  public static AppModuleAuthHttpClientFactory create(AppModule module,
      Provider<EvtaTia> evtaTiaProvider) {
    return new AppModuleAuthHttpClientFactory(module, evtaTiaProvider);
  }

  /**
   * The name says auth, yet the module method called is provideMediaHttpClient. The call decides
   * which client is returned.
   */
  public static OkHttpClient provideAuthHttpClient(AppModule instance, EvtaTia evtaTia) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaHttpClient(evtaTia));
  }
}
