package app.sbp.network

import network.ApiCallInfo
import okhttp3.Response

/**
 * The headers of a raw OkHttp response as the [ApiCallInfo] that API results carry.
 */
internal val Response.apiCallInfo: ApiCallInfo
    get() = ApiCallInfo(headers)
