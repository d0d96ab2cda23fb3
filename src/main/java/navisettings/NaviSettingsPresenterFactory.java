/*
 * Dagger factory for NaviSettingsPresenter. create wraps the two providers, and get reads both
 * providers once per call and passes the values to newInstance, the one place where the
 * presenter's constructor is called.
 */
package navisettings;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsPresenter;

/**
 * Supplies NaviSettingsPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class NaviSettingsPresenterFactory implements Factory<NaviSettingsPresenter> {
  /**
   * Supplies the FinesMessageNotifier that is passed as the presenter's first constructor
   * argument.
   */
  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<SdkPreferences> preferenceProvider;

  public NaviSettingsPresenterFactory(Provider<FinesMessageNotifier> routerProvider, Provider<SdkPreferences> preferenceProvider) {
    this.routerProvider = routerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public NaviSettingsPresenter get() {
    return newInstance(routerProvider.get(), preferenceProvider.get());
  }

  public static NaviSettingsPresenterFactory create(Provider<FinesMessageNotifier> routerProvider, Provider<SdkPreferences> preferenceProvider) {
    return new NaviSettingsPresenterFactory(routerProvider, preferenceProvider);
  }

  /**
   * Takes ready values, so a presenter can be built without providers. The arguments go to the
   * constructor unchanged and in this order.
   */
  public static NaviSettingsPresenter newInstance(FinesMessageNotifier router, SdkPreferences preference) {
    return new NaviSettingsPresenter(router, preference);
  }
}
