/*
 * Declares the ads retargeting API as an interface and implements each of its two methods as a
 * top-level function that creates an InternalApiMethodCall named after the remote method. Each
 * builder attaches a lambda that parses the response string with the shared GsonHolder.gson into
 * ApiResponse of the method's DTO and yields its response field. Required arguments are always
 * added as parameters. A nullable argument is added only when it is not null, so passing null
 * leaves that key out of the request. The call object is returned as an ApiCall for the caller to
 * run.
 */
package com.vk.superapp.api.generated.ads

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.ads.dto.AdsRetargetingHitDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Contract for building ads retargeting calls; createAdsRetargetingApi implements it by forwarding
 * to the top-level builders below.
 */
public interface AdsRetargetingApi {
    /**
     * Only pixelCode is required; each nullable argument passed as null is omitted from the
     * request rather than sent empty.
     */
    public fun retargetingHit(
        pixelCode: String,
        event: String?,
        targetGroupId: Int?,
        priceListId: Int?,
        productsEvent: String?,
        productsParams: String?,
        httpRef: String?,
        appId: Int?,
    ): ApiCall<AdsRetargetingHitDto>

    /**
     * pixelCode and conversionEvent are always sent; conversionValue, httpRef and appId are
     * optional.
     */
    public fun conversionHit(
        pixelCode: String,
        conversionEvent: String,
        conversionValue: Float?,
        httpRef: String?,
        appId: Int?,
    ): ApiCall<BaseBoolIntDto>
}

/**
 * Builds the ads.conversionHit call and adds its parameters in a fixed order after the call object
 * exists; the caller gets that same object back as an ApiCall.
 */
public fun conversionHit(
    api: AdsRetargetingApi,
    pixelCode: String,
    conversionEvent: String,
    conversionValue: Float?,
    httpRef: String?,
    appId: Int?,
): ApiCall<BaseBoolIntDto> {
    // The response is parsed as ApiResponse wrapping BaseBoolIntDto, and only its result field is
    // returned. The cast is unchecked because the TypeToken type is built at runtime.
    val methodCall = InternalApiMethodCall("ads.conversionHit", { responseString ->
        val type = TypeToken.getParameterized(ApiResponse::class.java,
            BaseBoolIntDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as ApiResponse<BaseBoolIntDto>).response
    })
    methodCall.addStringParam("pixel_code", pixelCode)
    methodCall.addStringParam("conversion_event", conversionEvent)
    // A null conversionValue sends no conversion_value key at all rather than a zero: 2.5f adds
    // conversion_value as a float, and null adds nothing.
    if (conversionValue != null) {
        methodCall.addFloatParam("conversion_value", conversionValue)
    }
    if (httpRef != null) {
        methodCall.addStringParam("http_ref", httpRef)
    }
    if (appId != null) {
        methodCall.addIntParam("app_id", appId)
    }
    return methodCall
}

public fun retargetingHit(
    api: AdsRetargetingApi,
    pixelCode: String,
    event: String?,
    targetGroupId: Int?,
    priceListId: Int?,
    productsEvent: String?,
    productsParams: String?,
    httpRef: String?,
    appId: Int?,
): ApiCall<AdsRetargetingHitDto> {
    // Same parse scheme as conversionHit, but with AdsRetargetingHitDto as the ApiResponse type
    // argument.
    val methodCall = InternalApiMethodCall("ads.retargetingHit", { responseString ->
        val type = TypeToken.getParameterized(ApiResponse::class.java,
            AdsRetargetingHitDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as ApiResponse<AdsRetargetingHitDto>).response
    })
    methodCall.addStringParam("pixel_code", pixelCode)
    if (event != null) {
        methodCall.addStringParam("event", event)
    }
    if (targetGroupId != null) {
        methodCall.addIntParam("target_group_id", targetGroupId)
    }
    if (priceListId != null) {
        methodCall.addIntParam("price_list_id", priceListId)
    }
    if (productsEvent != null) {
        methodCall.addStringParam("products_event", productsEvent)
    }
    // products_params is passed through as a raw string; this builder neither encodes nor checks
    // it.
    if (productsParams != null) {
        methodCall.addStringParam("products_params", productsParams)
    }
    if (httpRef != null) {
        methodCall.addStringParam("http_ref", httpRef)
    }
    if (appId != null) {
        methodCall.addIntParam("app_id", appId)
    }
    return methodCall
}
