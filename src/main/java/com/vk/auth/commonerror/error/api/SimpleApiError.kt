package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType

/**
 * An error without details from the server (a network or unknown error).
 */
data class SimpleApiError(
    override val trigger: String,
    override val viewType: ApiErrorViewType,
) : ApiError() {
    override val message: String?
        get() = null
}
