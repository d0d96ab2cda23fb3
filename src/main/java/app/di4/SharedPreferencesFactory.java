package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.WalletFragmentModule;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Delegates to the module with the given Context; a null result throws NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(WalletFragmentModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
  }
}
