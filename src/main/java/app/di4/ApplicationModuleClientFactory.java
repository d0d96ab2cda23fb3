package app.di4;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;

/**
 * Supplies an AccountPrefsProvider from the storage module. It needs the Application and the
 * AppPreferences, which ApplicationModuleConfigFactory can produce.
 */
public final class ApplicationModuleClientFactory implements Factory<AccountPrefsProvider> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreferences> contextProvider;

  public ApplicationModuleClientFactory(StorageModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> contextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPrefsProvider get() {
    // The application comes first, then the preferences, matching provideStorage.
    return provideClient(module, applicationProvider.get(), contextProvider.get());
  }

  public static ApplicationModuleClientFactory create(StorageModule module,
      Provider<Application> applicationProvider, Provider<AppPreferences> contextProvider) {
    return new ApplicationModuleClientFactory(module, applicationProvider, contextProvider);
  }

  /**
   * The parameter named context is an AppPreferences, not an Android context.
   */
  public static AccountPrefsProvider provideClient(StorageModule instance, Application application,
      AppPreferences context) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(application, context));
  }
}
