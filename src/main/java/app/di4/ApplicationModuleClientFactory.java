package app.di4;

import android.app.Application;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;

/**
 * Supplies an AccountPrefsProvider from the storage module. It needs the Application and the
 * AppPreferences, which ApplicationModuleConfigFactory can produce.
 */
public final class ApplicationModuleClientFactory implements c_2<AccountPrefsProvider> {
  private final StorageModule module;

  private final a_2<Application> applicationProvider;

  private final a_2<AppPreferences> contextProvider;

  public ApplicationModuleClientFactory(StorageModule module,
      a_2<Application> applicationProvider, a_2<AppPreferences> contextProvider) {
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
      a_2<Application> applicationProvider, a_2<AppPreferences> contextProvider) {
    return new ApplicationModuleClientFactory(module, applicationProvider, contextProvider);
  }

  /**
   * The parameter named context is an AppPreferences, not an Android context.
   */
  public static AccountPrefsProvider provideClient(StorageModule instance, Application application,
      AppPreferences context) {
    return f_2.f(instance.provideStorage(application, context));
  }
}
