package com.vk.api.sdk.exceptions

/**
 * The server answered, but not in the form the call expects.
 */
class VKApiIllegalResponseException(cause: Throwable) : VKApiException(cause.message, cause)
