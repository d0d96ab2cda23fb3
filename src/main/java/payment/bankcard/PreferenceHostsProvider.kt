/*
 * Supplies API hosts. The mobile host is fixed. The money and payment API hosts come from
 * SdkPreferences when isUseCustomFont() is true, and from fixed URLs otherwise.
 */
package payment.bankcard

import app.checkout.SdkPreferences
import com.yandex.money.api.net.providers.DefaultApiV2HostsProvider

/**
 * Implementation of [DefaultApiV2HostsProvider] which takes
 * dynamic hosts from the preferences.
 */
internal class PreferenceHostsProvider(
    isMobile: Boolean,
    private val preference: SdkPreferences
) : DefaultApiV2HostsProvider(isMobile) {

    override fun getMobileMoney(): String = "https://m.evtatia.ru"

    override fun getMoney(): String = if (preference.isUseCustomFont()) {
        preference.moneyHost
    } else {
        "https://evtatia.ru"
    }

    override fun getPaymentApi(): String = if (preference.isUseCustomFont()) {
        preference.paymentsHost
    } else {
        "https://payment.yookassa.ru/api/v2"
    }
}
