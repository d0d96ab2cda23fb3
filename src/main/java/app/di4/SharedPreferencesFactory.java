/*
 * Supplies SharedPreferences from WalletFragmentModule.provideSharedPreferences, given a Context
 * resolved on each get(). The static method serves callers that already hold the module and a
 * Context.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import ru.quasano.money.di.WalletFragmentModule;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final WalletFragmentModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(WalletFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, so every call asks the module again; whether the same preferences
    // object comes back depends on the module.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(WalletFragmentModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(WalletFragmentModule module, Context context) {
    // A null from the module throws.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
  }
}
