/*
 * Lazily wraps FinesApiClientProvider's client in one BankCardPaymentProcessor and returns that
 * instance on every call until reset() clears it, so the next call rebuilds.
 */
package app.fines.di2

import com.yandex.money.api.net.clients.DefaultApiClient
import payment.bankcard.BankCardPaymentProcessor

internal object ApiClientHolder {

    private var client: BankCardPaymentProcessor? = null

    fun getApiClient(): BankCardPaymentProcessor {
        if (client == null) {
            val apiClient: DefaultApiClient = FinesApiClientProvider.getClient()
            client = BankCardPaymentProcessor(apiClient)
        }
        return client!!
    }

    fun reset() {
        client = null
    }
}
