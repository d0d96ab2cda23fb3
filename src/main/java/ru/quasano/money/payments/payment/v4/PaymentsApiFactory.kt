/*
 * Lazily builds one shared payment ApiService on first access from the session's payment host
 * supplier and the authorized HTTP client.
 */
package ru.quasano.money.payments.payment.v4

import api.ApiService
import api.ApiServiceFactory
import ru.quasano.money.App
import ru.quasano.money.EvtaTia

object PaymentsApiFactory {
    @JvmStatic
    val service: ApiService by lazy {
        ApiServiceFactory.create(
            { App.getSessionProvider().apiV1HostsProvider.paymentApi }, EvtaTia.requireInstance().authorizedHttpClient
        )
    }
}
