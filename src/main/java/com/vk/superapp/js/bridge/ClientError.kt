package com.vk.superapp.js.bridge

import com.google.gson.annotations.SerializedName

/**
 * Ошибка, которая может возникнуть на клиенте.
 */
data class ClientError(

    /**
     * Тип ошибки, по умолчанию client_error.
     */
    @SerializedName("error_type")
    val errorType: String = "client_error",

    /**
     * Данные об ошибке.
     */
    @SerializedName("error_data")
    val errorData: ErrorData,

    /**
     * ID запроса, если он был.
     */
    @SerializedName("request_id")
    val requestId: String? = null
) {
    /**
     * Ошибка может принимать только одно из значений, которые описаны ниже.
     */
    sealed class ErrorData(
    ) {
        /**
         * Each variant wraps exactly one reason object, so errorData carries one code/reason pair.
         * Under Gson's default reflection, the wrapper's property name (such as
         * reasonUnknownError) is written as a nested key above error_code.
         */
        data class ReasonUnknownErrorValue(val reasonUnknownError: ReasonUnknownError) : ErrorData()
        data class ReasonConnectionLostValue(val reasonConnectionLost: ReasonConnectionLost) : ErrorData()
        data class ReasonUserDeniedValue(val reasonUserDenied: ReasonUserDenied) : ErrorData()
        data class ReasonInvalidParamsValue(val reasonInvalidParams: ReasonInvalidParams) : ErrorData()
        /**
         * Codes across the variants are 1, 3, 4, 5, 6, 9 and 11, and no two share a value. Keep a
         * new reason's code distinct from these.
         */
        data class ReasonUnsupportedPlatformValue(val reasonUnsupportedPlatform: ReasonUnsupportedPlatform) : ErrorData()
        data class ReasonActionCantUseInBackgroundValue(val reasonActionCantUseInBackground: ReasonActionCantUseInBackground) : ErrorData()
        data class ReasonAccessDeniedValue(val reasonAccessDenied: ReasonAccessDenied) : ErrorData()
    }
}
