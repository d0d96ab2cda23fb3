package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType

/**
 * An OAuth error answer: [error] code, its description (shown to the user) and the page that
 * explains it.
 */
data class OAuthApiError(
    override val trigger: String,
    override val viewType: ApiErrorViewType,
    val error: String,
    val errorDescription: String?,
    val errorUri: String?,
) : ApiError() {
    override val message: String?
        get() = errorDescription
}
