/*
 * Turns a SessionProvider into an AccountPrefsManager through
 * AppModule.provideAccountPrefsResolver. The SessionProvider is read from its provider only when
 * get() is called, and again on each call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.prefs.AccountPrefsManager;
import ru.quasano.money.di.AppModule;
import app.session.SessionProvider;

public final class ClientFactory2 implements Factory<AccountPrefsManager> {
  private final AppModule module;

  private final Provider<SessionProvider> provider;

  public ClientFactory2(AppModule module, Provider<SessionProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountPrefsManager get() {
    return provideAccountPrefsResolver(module, provider.get());
  }

  public static ClientFactory2 create(AppModule module, Provider<SessionProvider> provider) {
    return new ClientFactory2(module, provider);
  }

  public static AccountPrefsManager provideAccountPrefsResolver(AppModule instance,
      SessionProvider provider) {
    // A null result from the module throws a NullPointerException, so callers never receive a null
    // AccountPrefsManager.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPrefsResolver(provider));
  }
}
