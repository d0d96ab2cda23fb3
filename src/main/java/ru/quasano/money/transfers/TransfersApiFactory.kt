package ru.quasano.money.transfers

import app.cards.client.create
import app.cards.client.CardApi
import ru.quasano.money.App
import ru.quasano.money.EvtaTia

/**
 * Creates the transfers API client on the payment API host for the transfer screens.
 */
object TransfersApiFactory {

    /**
     * Builds a new client on each call, so the host and the Instance-Id header are read when the
     * service is requested; repositories that take a service supplier call this per request.
     */
    fun service(): CardApi {
        return create(
            { App.getSessionProvider().apiV1HostsProvider.paymentApi },
            EvtaTia.requireInstance().authorizedHttpClient,
            hashMapOf("Instance-Id" to (App.getUserToken() ?: ""))
        )
    }
}
