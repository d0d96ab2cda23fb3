/*
 * Implements CardApi by forwarding each request to a single ApiClient and returning whatever it
 * produces. Eleven of the twelve methods call execute with the expected response class, so
 * ApiClient knows which type to build from the reply. getSbpV2Participants calls executeWith and
 * passes an SbpBanksConverter that this object holds. Apart from the client and that converter,
 * nothing is stored, so the methods can be called in any order.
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
import app.sbp.network.SbpBanksConverter
import ru.quasano.money.client.api.ApiClient

/**
 * The ApiClient is supplied from outside, so its host, HTTP client and headers are fixed by
 * whoever builds this object, for example the create function.
 */
class CardApiImpl(private val apiClient: ApiClient) : CardApi {
    /**
     * One converter is created for each CardApiImpl and reused on every getSbpV2Participants call.
     */
    private val converter = SbpBanksConverter()

    override fun getTokens(request: TokensRequest): TokensResponse {
        // The class token tells ApiClient which type to build from the reply; a new endpoint
        // follows the same pattern with its own response class.
        return apiClient.execute(request, TokensResponse::class.java)
    }

    // This response is parsed by the dedicated converter rather than by a response class
    override fun getSbpV2Participants(request: SbpV2ParticipantsRequest): ResponseBase {
        return apiClient.executeWith(request, converter)
    }

    override fun getRecipientTypes(request: RecipientTypesRequest): RecipientTypesResponse {
        return apiClient.execute(request, RecipientTypesResponse::class.java)
    }

    override fun confirmSbpRecipient(request: SbpRecipientConfirmRequest): SbpRecipientConfirmResponse {
        return apiClient.execute(request, SbpRecipientConfirmResponse::class.java)
    }

    override fun postSbpMe2MeAgreements(request: PostSbpMe2MeAgreementsRequest): PostSbpMe2MeAgreementsResponse {
        return apiClient.execute(request, PostSbpMe2MeAgreementsResponse::class.java)
    }

    override fun getInvoice(request: InvoiceRequest): InvoiceResponse {
        return apiClient.execute(request, InvoiceResponse::class.java)
    }

    override fun getInvoiceList(request: InvoiceListRequest): InvoiceListResponse {
        return apiClient.execute(request, InvoiceListResponse::class.java)
    }

    override fun getTransfers(request: TransferRequest): TransfersResponse {
        return apiClient.execute(request, TransfersResponse::class.java)
    }

    /**
     * The endpoint object goes to execute unchanged, just like the request objects in the other
     * methods.
     */
    override fun getSbpMe2MeAgreements(request: Me2MeAgreementsEndpoint): GetSbpMe2MeAgreementsResponse {
        return apiClient.execute(request, GetSbpMe2MeAgreementsResponse::class.java)
    }

    override fun getSbpRequestId(request: SbpRequestIdRequest): SbpRequestIdResponse {
        return apiClient.execute(request, SbpRequestIdResponse::class.java)
    }

    override fun getSbpDefaultBank(request: SbpDefaultBankRequest): SbpDefaultBankResponse {
        return apiClient.execute(request, SbpDefaultBankResponse::class.java)
    }

    override fun postTransferOptions(request: PostTransferOptionsRequest): TransferOptionsResponse {
        // A response class that does not match the reply is not checked here; it is passed
        // straight to execute.
        return apiClient.execute(request, TransferOptionsResponse::class.java)
    }
}
