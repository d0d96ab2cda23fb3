/*
 * Implements ApiRequestFactory by handing each request and the expected response class to one
 * shared ApiClient and returning what it gives back. The four methods differ only in their types.
 */
package api.factory

import currency.accounts.model.AccountEnrollmentOptionsRequest
import currency.accounts.model.AccountEnrollmentRequest
import currency.accounts.model.AccountEnrollmentResponse
import currency.accounts.model.AccountOpeningRequest
import currency.accounts.model.AccountOpeningResponse
import currency.accounts.model.AccountsListRequest
import currency.accounts.model.OpenedRenreMexResponse
import currency.accounts.model.SuggestedRenreMexResponse
import ru.quasano.money.client.api.ApiClient

/**
 * Holds no state besides the injected client, so every call goes straight through to it.
 */
internal class ApiRequestFactoryImpl(
    private val apiClient: ApiClient
) : ApiRequestFactory {

    override fun createAccountApi(
        request: AccountEnrollmentOptionsRequest
    ): SuggestedRenreMexResponse {
        // Because also is inline, return it leaves createAccountApi with the result of execute.
        // Any exception from execute propagates unchanged, since nothing here catches it.
        apiClient.execute(request, SuggestedRenreMexResponse::class.java).also {
            return it
        }
    }

    override fun createPaymentApi(
        request: AccountEnrollmentRequest
    ): AccountEnrollmentResponse {
        apiClient.execute(request, AccountEnrollmentResponse::class.java).also {
            return it
        }
    }


    override fun createCardApi(
        request: AccountsListRequest
    ): OpenedRenreMexResponse {
        apiClient.execute(request, OpenedRenreMexResponse::class.java).also {
            return it
        }
    }

    override fun createProfileApi(
        request: AccountOpeningRequest
    ): AccountOpeningResponse {
        apiClient.execute(request, AccountOpeningResponse::class.java).also {
            return it
        }
    }
}
