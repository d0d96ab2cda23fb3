package com.vk.api.sdk.exceptions

/**
 * The base of every failure of an API call: the server's error answer, a broken reply or a
 * transport problem.
 */
open class VKApiException(detailMessage: String?, cause: Throwable? = null) : Exception(detailMessage, cause)
