/*
 * Builds an operation-details service on each call from the authorized HTTP client and an
 * ApiClient whose money host is supplied as a lambda, so it is read whenever invoked.
 */
package ru.quasano.money.operationDetails.net

import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.quasano.money.client.api.ApiClient
import service.OperationDetailsService
import service.OperationDetailsServiceImpl

object OperationDetailsServiceFactory {

    fun createService(): OperationDetailsService {
        val client = EvtaTia.requireInstance().authorizedHttpClient
        val apiClient = ApiClient({ App.getSessionProvider().apiV1HostsProvider.money }, client)
        return OperationDetailsServiceImpl(apiClient)
    }
}
