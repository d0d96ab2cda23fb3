package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType

/**
 * An auth request error as the server described it: what triggered it ([trigger]), how it is to
 * be shown ([viewType]) and the text to show, when the server gave one ([message]).
 */
abstract class ApiError {
    abstract val trigger: String
    abstract val viewType: ApiErrorViewType
    abstract val message: String?
}
