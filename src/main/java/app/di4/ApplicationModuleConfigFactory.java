/*
 * Supplies AppPreferences by passing the Application from its provider to
 * StorageModule.providePrefs on each get() call.
 */
package app.di4;

import android.app.Application;

import account.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModuleConfigFactory implements Factory<AppPreferences> {
  private final StorageModule module;

  /**
   * Source of the Application, read lazily so it is only obtained when preferences are requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModuleConfigFactory(StorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return providePrefs(module, applicationProvider.get());
  }

  public static ApplicationModuleConfigFactory create(StorageModule module,
      Provider<Application> applicationProvider) {
    // Static entry point equivalent to the constructor. It stores the arguments without calling
    // them.
    return new ApplicationModuleConfigFactory(module, applicationProvider);
  }

  /**
   * Calls providePrefs and returns the preferences.
   */
  public static AppPreferences providePrefs(StorageModule instance, Application application) {
    // A non-null result is enforced, and a null from providePrefs throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(application));
  }
}
