/*
 * Builds an AccountPrefsProvider through StorageModule.provideStorage from the Application and an
 * AppPreferences instance. get() resolves both providers, the Application first, then hands them
 * to the static helper, which enforces a non-null result.
 */
package app.di4;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;

public final class ApplicationModuleClientFactory implements Factory<AccountPrefsProvider> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Source of AppPreferences. ApplicationModuleConfigFactory in this package is one factory that
   * produces this type through StorageModule.
   */
  private final Provider<AppPreferences> preferencesProvider;

  public ApplicationModuleClientFactory(StorageModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountPrefsProvider get() {
    // Runs the module each time, and nothing is stored between calls.
    return provideStorage(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModuleClientFactory create(StorageModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider) {
    return new ApplicationModuleClientFactory(module, applicationProvider, preferencesProvider);
  }

  public static AccountPrefsProvider provideStorage(StorageModule instance, Application application,
      AppPreferences preferences) {
    // A null from provideStorage raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(application, preferences));
  }
}
