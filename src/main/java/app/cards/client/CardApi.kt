/*
 * Declares the card and transfer calls this client offers, each taking one request object from
 * transfers.api and returning its response as a plain value rather than through a callback or
 * suspend function. CardApiImpl is the implementation in this package, and the create function
 * builds one from an ApiClient.
 */
package app.cards.client

import transfers.api.GetSbpMe2MeAgreementsResponse
import transfers.api.InvoiceListRequest
import transfers.api.InvoiceListResponse
import transfers.api.InvoiceRequest
import transfers.api.InvoiceResponse
import transfers.api.Me2MeAgreementsEndpoint
import transfers.api.PostSbpMe2MeAgreementsRequest
import transfers.api.PostSbpMe2MeAgreementsResponse
import transfers.api.PostTransferOptionsRequest
import transfers.api.RecipientTypesRequest
import transfers.api.RecipientTypesResponse
import transfers.api.ResponseBase
import transfers.api.SbpDefaultBankRequest
import transfers.api.SbpDefaultBankResponse
import transfers.api.SbpRecipientConfirmRequest
import transfers.api.SbpRecipientConfirmResponse
import transfers.api.SbpRequestIdRequest
import transfers.api.SbpRequestIdResponse
import transfers.api.SbpV2ParticipantsRequest
import transfers.api.TokensRequest
import transfers.api.TokensResponse
import transfers.api.TransferOptionsResponse
import transfers.api.TransferRequest
import transfers.api.TransfersResponse

/**
 * Callers depend on this interface, so an endpoint is added here first and then given a matching
 * override in CardApiImpl.
 */
interface CardApi {

    fun getTokens(request: TokensRequest): TokensResponse

    /**
     * Unlike the other calls, this one returns the base ResponseBase type, so callers have to
     * narrow the result themselves.
     */
    fun getSbpV2Participants(request: SbpV2ParticipantsRequest): ResponseBase

    fun getRecipientTypes(request: RecipientTypesRequest): RecipientTypesResponse

    fun confirmSbpRecipient(request: SbpRecipientConfirmRequest): SbpRecipientConfirmResponse

    fun postSbpMe2MeAgreements(request: PostSbpMe2MeAgreementsRequest): PostSbpMe2MeAgreementsResponse

    fun getInvoice(request: InvoiceRequest): InvoiceResponse

    fun getInvoiceList(request: InvoiceListRequest): InvoiceListResponse

    fun getTransfers(request: TransferRequest): TransfersResponse

    /**
     * The parameter is a Me2MeAgreementsEndpoint rather than a type named as a request, yet it is
     * passed to the client the same way as every other request.
     */
    fun getSbpMe2MeAgreements(request: Me2MeAgreementsEndpoint): GetSbpMe2MeAgreementsResponse

    fun getSbpRequestId(request: SbpRequestIdRequest): SbpRequestIdResponse

    fun getSbpDefaultBank(request: SbpDefaultBankRequest): SbpDefaultBankResponse

    /**
     * The request type is named PostTransferOptionsRequest, while the response drops the Post
     * prefix.
     */
    fun postTransferOptions(request: PostTransferOptionsRequest): TransferOptionsResponse
}
