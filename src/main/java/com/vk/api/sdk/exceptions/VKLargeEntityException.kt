package com.vk.api.sdk.exceptions

/**
 * The server refused the request because its body is too large (HTTP 413).
 */
class VKLargeEntityException(detailMessage: String?) : VKApiException(detailMessage)
