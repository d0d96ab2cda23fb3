/*
 * Declares three calls for the rates, init and execute operations, each mapping one request model
 * to its response model.
 */
package api.factory

import currency.accounts.model.ExecuteRequest
import currency.accounts.model.ExecuteResponse
import currency.accounts.model.InitRequest
import currency.accounts.model.InitResponse
import currency.accounts.model.RatesRequest
import currency.accounts.model.RatesResponse

interface OperationApiFactory {

    fun createWalletApi(request: RatesRequest): RatesResponse
    fun createTransferApi(request: InitRequest): InitResponse
    fun createLimitApi(request: ExecuteRequest): ExecuteResponse

}
