package com.vk.api.generated.ads.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of a retargeting pixel hit: whether the server accepted it. May be missing.
 */
data class AdsRetargetingHitDto(
    @SerializedName("success")
    val success: Boolean? = null
)
