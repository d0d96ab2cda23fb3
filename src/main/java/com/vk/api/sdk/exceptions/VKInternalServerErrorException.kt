package com.vk.api.sdk.exceptions

/**
 * The server failed with an HTTP 5xx status [httpCode].
 */
class VKInternalServerErrorException(val httpCode: Int, detailMessage: String?) : VKApiException(detailMessage)
