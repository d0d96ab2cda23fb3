/*
 * Sends ad pixel hits for PixelHitApi. sendHit builds its own GET request to the base URL with
 * OkHttp and emits the raw body text. The retargeting and conversion hits go through the generated
 * ads retargeting API, and their answers are reduced to a Boolean.
 */
package com.vk.superapp.api.contract

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ads.createAdsRetargetingApi
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AdsContractImpl : PixelHitApi {

    override fun sendHit(params: Map<String, String>): Observable<String> {
        // Fires a GET to the base URL with the given query parameters and emits the response body
        return Observable.create { emitter ->
            val builder = SuperappApiCore.baseUrl.newBuilder()
            // Each map entry becomes one query parameter, which addQueryParameter encodes; an
            // empty map sends the bare base URL.
            params.forEach { builder.addQueryParameter(it.key, it.value) }
            val url = builder.build()

            val request = Request.Builder()
                .url(url)
                .build()

            // The call is enqueued, so the result arrives later on an OkHttp callback thread;
            // FirebasePerfOkHttpClient wraps it so Firebase Performance Monitoring records the
            // request.
            FirebasePerfOkHttpClient.enqueue(SuperappApiCore.apiConfig.x().getClient().newCall(request), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Connection and I/O failures end the stream with that exception.
                    emitter.onError(e)
                }

                // OkHttp reaches onResponse for any HTTP status, so a body with an error status is
                // emitted here like any other body.
                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A null body makes !! throw, and reading the body can throw too; the
                        // catch sends either case to onError so nothing escapes the callback.
                        emitter.onNext(response.body!!.string())
                        emitter.onComplete()
                    } catch (e: Throwable) {
                        emitter.onError(e)
                    }
                }
            })
        }
    }

    override fun sendRetargetingHit(params: PixelHitApi.RetargetingHitParams): Observable<Boolean> {
        // The optional ids are converted with toInt only when present; absent ones stay null.
        return createAdsRetargetingApi().retargetingHit(
            pixelCode = params.baseParams.code,
            event = params.event,
            targetGroupId = params.targetGroupId?.toInt(),
            priceListId = params.priceListId?.toInt(),
            productsEvent = params.productsEvent,
            productsParams = params.productsParams,
            httpRef = params.baseParams.httpRef,
            appId = params.baseParams.appId?.toInt()
        ).toRequest()
            .toObservable()
            .map { response ->
                response.success == true
            }
    }

    override fun sendConversionHit(params: PixelHitApi.ConversionHitParams): Observable<Boolean> {
        return createAdsRetargetingApi().conversionHit(
            pixelCode = params.baseParams.code,
            conversionEvent = params.conversionEvent.orEmpty(),
            conversionValue = params.conversionValue,
            httpRef = params.baseParams.httpRef,
            appId = params.baseParams.appId?.toInt()
        ).toRequest()
            .toObservable()
            .map { response ->
                response == BaseBoolIntDto.YES
            }
    }
}
