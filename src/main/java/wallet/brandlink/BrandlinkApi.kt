/*
 * Retrofit endpoint that fetches a brandlink token with a GET, wrapped in Outcome.
 */
package wallet.brandlink

import api.result.Outcome
import brandlink.BrandLinkTokenResponse
import retrofit2.http.GET
interface BrandlinkApi {

    @GET("integration/brandlink/v1/token")
    fun fetchToken(): Outcome<BrandLinkTokenResponse>
}
