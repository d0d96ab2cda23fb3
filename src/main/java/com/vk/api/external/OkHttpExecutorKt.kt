/*
 * Runs an HttpUrlPostCall on an OkHttpExecutor. It builds a POST request from the call's url, body
 * and headers and passes it to the receiver's h. The response goes to the receiver's t, and that
 * result is returned in an ExternalOkHttpExecutor.b_2 together with the response headers, the
 * status code and the final request URL.
 */
package com.vk.api.external

import android.net.Uri
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.exceptions.VKInternalServerErrorException
import com.vk.api.sdk.exceptions.VKLargeEntityException
import com.vk.api.sdk.okhttp.OkHttpExecutor
import java.io.IOException
import okhttp3.Request

/**
 * Executes [HttpUrlPostCall], adding the captcha parameters from [chainArgs] to the url when present.
 */
@Throws(
    VKInternalServerErrorException::class,
    VKLargeEntityException::class,
    IOException::class,
    InterruptedException::class
)
fun OkHttpExecutor.executePost(
    call: HttpUrlPostCall,
    chainArgs: com.vk.api.sdk.chain.ChainArgs?
): ExternalOkHttpExecutor.b_2 {
    // The captcha parameters are appended only when chainArgs is non-null and its d() returns
    // true; otherwise call.e() is used unchanged.
    val url = if (chainArgs?.d() == true) {
        Uri.parse(call.e()).buildUpon()
            .appendQueryParameter("captcha_key", chainArgs.a())
            .appendQueryParameter("captcha_sid", chainArgs.b())
            .build().toString()
    } else call.e()

    // FORCE_NETWORK keeps OkHttp from answering from its cache. Headers are added with addHeader,
    // so repeated names are all sent.
    val request = Request.Builder()
        .post(call.b())
        .cacheControl(okhttp3.CacheControl.FORCE_NETWORK)
        .url(url)
        .apply {
            with(call.a()) {
                forEach { addHeader(it.a(), it.b()) }
            }
        }
        .build()

    val response = h(request)

    val data = t(response)
    return ExternalOkHttpExecutor.b_2(
        data,
        response.headers,
        response.code,
        response.request.url.toString()
    )
}
