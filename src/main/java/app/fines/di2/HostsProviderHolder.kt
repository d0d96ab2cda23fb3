/*
 * Lazily creates one PreferenceHostsProvider that reads from SdkPreferences, with its flag set to
 * false. It returns that instance until reset() clears it for rebuilding on next use.
 */
package app.fines.di2

import app.checkout.SdkPreferences
import com.yandex.money.api.net.providers.HostsProvider
import payment.bankcard.PreferenceHostsProvider

object HostsProviderHolder {

    private var hostsProvider: PreferenceHostsProvider? = null

    fun getHostsProvider(): HostsProvider {
        if (hostsProvider == null) {
            val prefs = SdkPreferences.getInstance()
            hostsProvider = PreferenceHostsProvider(false, prefs)
        }
        return hostsProvider!!
    }

    fun reset() {
        hostsProvider = null
    }
}
