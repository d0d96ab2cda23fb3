/*
 * Implements OperationApiFactory over one injected ApiClient. Each method passes its request and
 * the response class to execute and returns the result, leaving errors uncaught.
 */
package api.factory

import currency.accounts.model.ExecuteRequest
import currency.accounts.model.ExecuteResponse
import currency.accounts.model.InitRequest
import currency.accounts.model.InitResponse
import currency.accounts.model.RatesRequest
import currency.accounts.model.RatesResponse
import ru.quasano.money.client.api.ApiClient

internal class OperationApiFactoryImpl(
    private val apiClient: ApiClient
) : OperationApiFactory {


    override fun createWalletApi(
        request: RatesRequest
    ): RatesResponse {
        // The response class tells ApiClient which type to produce, and the inline also lets
        // return it leave the method with that value.
        apiClient.execute(request, RatesResponse::class.java).also {
            return it
        }
    }

    override fun createTransferApi(
        request: InitRequest
    ): InitResponse {
        apiClient.execute(request, InitResponse::class.java).also {
            return it
        }
    }

    override fun createLimitApi(request: ExecuteRequest): ExecuteResponse {
        apiClient.execute(request, ExecuteResponse::class.java).also {
            return it
        }
    }
}
