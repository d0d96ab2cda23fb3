/*
 * Declares four account calls for enrollment options, enrollment, account lists and opening. Each
 * takes one request model and returns its matching response type directly, with no callback or
 * stream.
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

/**
 * The parameter and return types, not the method names, say which exchange each call performs.
 */
interface ApiRequestFactory {

    fun createAccountApi(request: AccountEnrollmentOptionsRequest): SuggestedRenreMexResponse
    fun createPaymentApi(request: AccountEnrollmentRequest): AccountEnrollmentResponse
    fun createCardApi(request: AccountsListRequest): OpenedRenreMexResponse
    fun createProfileApi(request: AccountOpeningRequest): AccountOpeningResponse

}
