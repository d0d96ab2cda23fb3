/*
 * Retrofit GET for remote config; the nullable Authorization value is sent as a header.
 */
package remoteconfig

import retrofit2.http.GET
import retrofit2.http.Header
import remoteconfig2.ConfigLoadingResponse
import retrofit2.Call

interface RemoteConfigApi {

    @GET("remote-config/v1/wallet-indie")
    fun fetchWalletIndieConfig(@Header("Authorization") header: String?): Call<ConfigLoadingResponse>
}
