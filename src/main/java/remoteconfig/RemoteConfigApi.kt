package remoteconfig

import app.annotations.f_2
import app.annotations.i_2
import remoteconfig2.ConfigLoadingResponse
import retrofit2.b_2

/**
 * Declares the remote-config endpoint; the request is built by the retrofit2 library from these
 * annotations.
 */
interface RemoteConfigApi {

    /**
     * The Authorization header value is passed in whole by the caller, so any scheme prefix must
     * already be in it.
     */
    @f_2("remote-config/v1/wallet-indie")
    fun fetchWalletIndieConfig(@i_2("Authorization") header: String): b_2<ConfigLoadingResponse>
}
