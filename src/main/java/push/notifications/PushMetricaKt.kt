/*
 * Initialises YandexMetricaPush with the App instance only when isPushEnabled is true, which it
 * reads from the account setting isBiometricEnabled.
 */
package push.notifications

import com.yandex.metrica.push.YandexMetricaPush
import ru.quasano.money.App
import accountsettings.AccountSettingsImpl

fun initMetrica() {
    if(isPushEnabled()) {
        YandexMetricaPush.init(App.getInstance())
    }
}

fun isPushEnabled(): Boolean =
    AccountSettingsImpl(App.getAnalyticsConfig()).isBiometricEnabled
