package app.di4;

import android.app.Application;

import account.prefs.AppPreferences;

import e5.c_2;
import e5.f_2;

import g6.a_2;

/**
 * Supplies AppPreferences from the storage module, which needs only the Application.
 */
public final class ApplicationModuleConfigFactory implements c_2<AppPreferences> {
  private final StorageModule module;

  private final a_2<Application> applicationProvider;

  public ApplicationModuleConfigFactory(StorageModule module,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return provideConfig(module, applicationProvider.get());
  }

  public static ApplicationModuleConfigFactory create(StorageModule module,
      a_2<Application> applicationProvider) {
    return new ApplicationModuleConfigFactory(module, applicationProvider);
  }

  /**
   * Calls providePrefs; the method's name says config but the call returns the preferences.
   */
  public static AppPreferences provideConfig(StorageModule instance, Application application) {
    return f_2.f(instance.providePrefs(application));
  }
}
