package app.di4;

import app.config3.ConfigManager;

import javax.inject.Provider;

import network.converter.InternalApiClient;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.App;
import ru.quasano.money.EvtaTia;
import ru.quasano.money.di.AppModule;

/**
 * Builds InternalApiClient from App, EvtaTia, an OkHttpClient and a ConfigManager; all four
 * providers are resolved on every get(), so no instance is reused by this class.
 */
public final class BootstrapFactory implements Factory<InternalApiClient> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<EvtaTia> moneyProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigManager> sessionProvider;

  public BootstrapFactory(AppModule module, Provider<App> appProvider,
      Provider<EvtaTia> moneyProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigManager> sessionProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.moneyProvider = moneyProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BootstrapFactory create(AppModule module, Provider<App> appProvider,
      Provider<EvtaTia> moneyProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigManager> sessionProvider) {
    return new BootstrapFactory(module, appProvider, moneyProvider, clientProvider, sessionProvider);
  }

  /**
   * Parameters are forwarded in the same order provideMoneyClient declares them; a null client
   * from the module throws NullPointerException.
   */
  public static InternalApiClient provideMoneyClient(AppModule module, App app, EvtaTia moneyLazy,
      OkHttpClient client, ConfigManager session) {
    return Preconditions.checkNotNullFromProvides(module.provideMoneyClient(app, moneyLazy, client, session));
  }

  @Override
  public InternalApiClient get() {
    // Providers are called left to right, so any side effects of creating App happen before
    // EvtaTia, the HTTP client and ConfigManager.
    return provideMoneyClient(module, appProvider.get(), moneyProvider.get(), clientProvider.get(), sessionProvider.get());
  }
}
