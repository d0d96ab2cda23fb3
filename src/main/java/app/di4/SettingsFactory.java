/*
 * Supplies a FoodStateStorage by passing SharedPreferences and a Gson instance to
 * WalletFragmentModule.createFoodStateRepository. Both come from providers resolved at each get(),
 * so the factory holds no instances itself. A null result from the module raises an exception.
 */
package app.di4;

import android.content.SharedPreferences;

import app.wallet.FoodStateStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import ru.quasano.money.di.WalletFragmentModule;

public final class SettingsFactory implements Factory<FoodStateStorage> {
  private final WalletFragmentModule module;

  /**
   * Supplies the SharedPreferences store; SharedPreferencesFactory in this package produces that
   * type from the same module class.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsFactory(WalletFragmentModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FoodStateStorage get() {
    // Preferences are resolved before Gson, matching the module method's parameter order.
    return createFoodStateRepository(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static SettingsFactory create(WalletFragmentModule module, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new SettingsFactory(module, preferencesProvider, gsonProvider);
  }

  public static FoodStateStorage createFoodStateRepository(WalletFragmentModule module,
                                                 SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.createFoodStateRepository(preferences, gson));
  }
}
