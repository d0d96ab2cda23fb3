/*
 * Declares the pixel-hit contract. Conversion and retargeting hits take typed parameter objects
 * that share BasePixelParams and emit a Boolean, while sendHit takes a raw string map and emits a
 * String.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.Observable

interface PixelHitApi {

    data class BasePixelParams(
        val code: String,
        val httpRef: String?,
        val appId: Long?
    )

    data class ConversionHitParams(
        val baseParams: BasePixelParams,
        val conversionEvent: String?,
        val conversionValue: Float?
    )

    data class RetargetingHitParams(
        val baseParams: BasePixelParams,
        val event: String,
        val targetGroupId: Long?,
        val priceListId: Long?,
        val productsEvent: String?,
        val productsParams: String?
    )

    fun sendConversionHit(
        params: ConversionHitParams
    ): Observable<Boolean>

    fun sendRetargetingHit(
        params: RetargetingHitParams
    ): Observable<Boolean>

    /**
     * Unlike the typed calls, the caller chooses every parameter name and value itself.
     */
    fun sendHit(
        params: Map<String, String>
    ): Observable<String>
}
