package app.di4;

import android.content.SharedPreferences;

import app.wallet.FoodStateStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.WalletFragmentModule;

public final class SettingsFactory implements Factory<FoodStateStorage> {
  /**
   * Preferences and Gson are passed unchanged to the module; a null storage result throws
   * NullPointerException here.
   */
  public static FoodStateStorage provideSettings(WalletFragmentModule module,
                                                 SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.createFoodStateRepository(preferences, gson));
  }
}
