package com.vk.auth.commonerror.error.api

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * An API method error: its [errorCode], the reason and domain the server named, and the
 * [message] for the user.
 */
data class ExecutionApiError(
    override val trigger: String,
    override val viewType: ApiErrorViewType,
    override val message: String?,
    val errorCode: Int,
    val errorReason: Int?,
    val domain: String?,
) : ApiError() {

    companion object {
        /**
         * The error [exception] carries; an exception without a view type is shown as
         * [ApiErrorViewType.CUSTOM].
         */
        fun create(exception: VKApiExecutionException): ExecutionApiError {
            return ExecutionApiError(
                trigger = exception.b(),
                viewType = exception.t() ?: ApiErrorViewType.CUSTOM,
                message = exception.i(),
                errorCode = exception.h(),
                errorReason = exception.p(),
                domain = exception.j(),
            )
        }
    }
}
