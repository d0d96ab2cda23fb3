/*
 * Declares Retrofit GET endpoints that all read the same content/v1/page-model path and pick the
 * page with a fixed pageId query value. Each page is parsed into its own response type. The
 * methods return Outcome directly rather than a Call, so they only work with a Retrofit instance
 * that has a call adapter able to produce Outcome.
 */
package content

import api.result.Outcome
import retrofit2.http.GET
import app.content.AccountIdentificationMethodsResponse
import app.content.AccountRequisitesResponse
import app.content.ArticlesApiResponse
import app.content.MultiCurrencyResponse
import app.content.PromosApiResponse
import app.content.StaticContentResponse
import app.content.TransfersToSngResponse

interface ContentApi {

    @GET("content/v1/page-model?pageId=AccountIdentificationMethodsV1")
    fun getAccountIdentificationMethods(): Outcome<AccountIdentificationMethodsResponse>

    @GET("content/v1/page-model?pageId=YooShoppingPromosV1")
    fun getShoppingPromos(): Outcome<PromosApiResponse>

    @GET("content/v1/page-model?pageId=MulticurrencyV1")
    fun getMulticurrency(): Outcome<MultiCurrencyResponse>

    @GET("content/v1/page-model?pageId=TransfersToSngV1")
    fun getTransfersToSng(): Outcome<TransfersToSngResponse>

    /**
     * Unlike the other pages, this one is parsed into the general StaticContentResponse type.
     */
    @GET("content/v1/page-model?pageId=AccountIdentificationInfoV1")
    fun getAccountIdentificationInfo(): Outcome<StaticContentResponse>

    @GET("content/v1/page-model?pageId=AccountRequisitesV1")
    fun getAccountRequisites(): Outcome<AccountRequisitesResponse>

    @GET("content/v1/page-model?pageId=ArticlesTypesV1")
    fun getArticlesTypes(): Outcome<ArticlesApiResponse>
}
