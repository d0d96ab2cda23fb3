/*
 * Supplies an AdsRetargetingApi as an anonymous object whose members delegate to the top-level
 * builder functions of the same names, passing the object itself as the api argument. It holds no
 * state, so each call to createAdsRetargetingApi returns a fresh, independent object.
 */
package com.vk.superapp.api.generated.ads

import com.vk.api.generated.ads.dto.AdsRetargetingHitDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.common.api.generated.ApiCall

public fun createAdsRetargetingApi(): AdsRetargetingApi = object : AdsRetargetingApi {
    // The call with this plus eight arguments resolves to the top-level retargetingHit, not back
    // to this member, because the member takes only eight parameters; dropping the this argument
    // would make the member call itself.
    override fun retargetingHit(
        pixelCode: String,
        event: String?,
        targetGroupId: Int?,
        priceListId: Int?,
        productsEvent: String?,
        productsParams: String?,
        httpRef: String?,
        appId: Int?,
    ): ApiCall<AdsRetargetingHitDto> = retargetingHit(this, pixelCode, event, targetGroupId,
        priceListId, productsEvent, productsParams, httpRef, appId)

    // Same delegation; the extra this argument keeps resolution on the top-level conversionHit.
    override fun conversionHit(
        pixelCode: String,
        conversionEvent: String,
        conversionValue: Float?,
        httpRef: String?,
        appId: Int?,
    ): ApiCall<BaseBoolIntDto> = conversionHit(this, pixelCode, conversionEvent, conversionValue,
        httpRef, appId)
}
