/*
 * Builds PhoneValidationPresenter directly from its constructor using four providers: the fine
 * item, the message notifier, SdkPreferences and DefaultAPI. The item is the type that
 * PhoneValidationItemFactory produces. Each get() resolves all four again and returns a new
 * presenter.
 */
package fines.ui;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationPresenter;

public final class PhoneValidationPresenterFactory implements dagger.internal.Factory<PhoneValidationPresenter> {
  private final javax.inject.Provider<StateChargesGetResponse.Item> itemProvider;

  /**
   * Yields the FinesMessageNotifier, the second constructor argument.
   */
  private final javax.inject.Provider<FinesMessageNotifier> routerProvider;

  /**
   * Yields the SdkPreferences, the third constructor argument.
   */
  private final javax.inject.Provider<SdkPreferences> schedulerProvider;

  private final javax.inject.Provider<DefaultAPI> apiProvider;

  public PhoneValidationPresenterFactory(javax.inject.Provider<StateChargesGetResponse.Item> itemProvider,
                                         javax.inject.Provider<FinesMessageNotifier> routerProvider,
                                         javax.inject.Provider<SdkPreferences> schedulerProvider,
      javax.inject.Provider<DefaultAPI> apiProvider) {
    this.itemProvider = itemProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiProvider = apiProvider;
  }

  public static PhoneValidationPresenterFactory create(
          javax.inject.Provider<StateChargesGetResponse.Item> itemProvider,
          javax.inject.Provider<FinesMessageNotifier> routerProvider,
          javax.inject.Provider<SdkPreferences> schedulerProvider, javax.inject.Provider<DefaultAPI> apiProvider) {
    return new PhoneValidationPresenterFactory(itemProvider, routerProvider, schedulerProvider, apiProvider);
  }

  /**
   * Argument order must match the presenter's constructor: item, notifier, preferences, then api.
   */
  public static PhoneValidationPresenter newInstance(StateChargesGetResponse.Item item,
                                                     FinesMessageNotifier messageNotifier,
                                                     SdkPreferences sdkPreferences,
      DefaultAPI api) {
    return new PhoneValidationPresenter(item, messageNotifier, sdkPreferences, api);
  }

  @Override
  public PhoneValidationPresenter get() {
    // Providers are called in that same order, once each per get().
    return newInstance(itemProvider.get(), routerProvider.get(), schedulerProvider.get(), apiProvider.get());
  }
}
