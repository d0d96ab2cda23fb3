package com.vk.superapp.api.dto.app

/**
 * A mini app's ad config in the form the host's ads runtime takes it, converted from [WebAdConfig]
 * by WebAdsBridge.AdsConfigProvider.convertConfig.
 */
data class AdConfigDto(
    val id: Int
)
