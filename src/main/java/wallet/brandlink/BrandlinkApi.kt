package wallet.brandlink

import api.result.Outcome
import brandlink.BrandLinkTokenResponse
import app.annotations.f_2

interface BrandlinkApi {

    /**
     * Requests the brand link token from this relative path; the result comes back wrapped in an
     * Outcome rather than thrown.
     */
    @f_2("integration/brandlink/v1/token")
    fun fetchToken(): Outcome<BrandLinkTokenResponse>
}
