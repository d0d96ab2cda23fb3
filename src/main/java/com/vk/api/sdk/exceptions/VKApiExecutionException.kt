package com.vk.api.sdk.exceptions

import org.json.JSONObject

/**
 * The error answer of an API method: its code and subcode, the server's message, the text meant
 * for the user when the server sent one, and the details some errors carry (validation session,
 * partial token, ban).
 */
open class VKApiExecutionException(
    val code: Int,
    private val apiMethod: String,
    private val hasLocalizedMessage: Boolean,
    private val detailMessage: String,
    val errorJson: JSONObject? = null,
) : VKApiException(detailMessage) {

    /**
     * The error code.
     */
    fun h(): Int = code

    /**
     * What to show the user: the server's localized text when there is one, else its message.
     */
    fun i(): String = errorJson?.optString(KEY_ERROR_TEXT)?.ifEmpty { null } ?: detailMessage

    /**
     * The server's error message; empty when it sent none.
     */
    fun j(): String = detailMessage

    /**
     * Whether the server sent a text meant for the user.
     */
    fun n(): Boolean = hasLocalizedMessage

    /**
     * What raised the error: the API method that failed.
     */
    fun b(): String = apiMethod

    /**
     * How the server asks to show the error; null when it does not say.
     */
    fun t(): ApiErrorViewType? = ApiErrorViewType.fromValue(errorJson?.optString(KEY_VIEW_TYPE))

    /**
     * The error subcode, or null when the server sent none.
     */
    fun p(): Int? = errorJson?.takeIf { it.has(KEY_ERROR_SUBCODE) }?.optInt(KEY_ERROR_SUBCODE)

    /**
     * The ban details a banned account's error carries, or null.
     */
    fun q(): JSONObject? = errorJson?.optJSONObject(KEY_BAN_INFO)

    /**
     * Whether the account must pass a validation before the call can succeed.
     */
    fun B(): Boolean = code == CODE_VALIDATION_REQUIRED

    /**
     * The partial token a validation error carries; empty when there is none.
     */
    fun l(): String = errorJson?.optString(KEY_PARTIAL_TOKEN).orEmpty()

    /**
     * The session id a validation error carries, or null.
     */
    fun a(): String? = errorJson?.optString(KEY_SID)?.ifEmpty { null }

    override fun toString(): String = "VKApiExecutionException(code=$code, method=$apiMethod, message=$detailMessage)"

    companion object l {
        const val CODE_VALIDATION_REQUIRED = 17

        private const val KEY_ERROR_CODE = "error_code"
        private const val KEY_ERROR_MSG = "error_msg"
        private const val KEY_ERROR_TEXT = "error_text"
        private const val KEY_ERROR_SUBCODE = "error_subcode"
        private const val KEY_VIEW_TYPE = "view_type"
        private const val KEY_PARTIAL_TOKEN = "partial_token"
        private const val KEY_SID = "sid"
        private const val KEY_BAN_INFO = "ban_info"
        private const val KEY_REQUEST_PARAMS = "request_params"

        /**
         * Builds the exception of [method] from an API error object; by default the method is
         * taken from the object's `request_params` when they name one.
         */
        fun b(errorJson: JSONObject, method: String = methodOf(errorJson)): VKApiExecutionException {
            val errorText = errorJson.optString(KEY_ERROR_TEXT)
            val errorMsg = errorJson.optString(KEY_ERROR_MSG)
            return VKApiExecutionException(
                code = errorJson.optInt(KEY_ERROR_CODE),
                apiMethod = method,
                hasLocalizedMessage = errorText.isNotEmpty(),
                detailMessage = errorMsg,
                errorJson = errorJson
            )
        }

        private fun methodOf(errorJson: JSONObject): String {
            val params = errorJson.optJSONArray(KEY_REQUEST_PARAMS) ?: return ""
            for (i in 0 until params.length()) {
                val param = params.optJSONObject(i) ?: continue
                if (param.optString("key") == "method") return param.optString("value")
            }
            return ""
        }
    }
}
