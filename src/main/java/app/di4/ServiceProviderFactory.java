/*
 * Derives AccountSettings from an AccountPrefsManager through AppModule.provideAccountRepository.
 * Its input is the type ClientFactory2 builds from a SessionProvider, which places it at the end
 * of a chain from SessionProvider through AccountPrefsManager to AccountSettings.
 */
package app.di4;

import accountsettings.AccountSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.prefs.AccountPrefsManager;
import ru.quasano.money.di.AppModule;

public final class ServiceProviderFactory implements Factory<AccountSettings> {
  private final AppModule module;

  private final Provider<AccountPrefsManager> provider;

  public ServiceProviderFactory(AppModule module, Provider<AccountPrefsManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountSettings get() {
    // The AccountPrefsManager is read and the module method run on every call.
    return provideAccountRepository(module, provider.get());
  }

  public static ServiceProviderFactory create(AppModule module,
      Provider<AccountPrefsManager> provider) {
    return new ServiceProviderFactory(module, provider);
  }

  public static AccountSettings provideAccountRepository(AppModule instance,
      AccountPrefsManager preferences) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(preferences));
  }
}
