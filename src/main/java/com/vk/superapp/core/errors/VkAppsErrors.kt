package com.vk.superapp.core.errors

import java.io.IOException
import org.json.JSONObject

/**
 * Error payloads that the client sends to a mini app when a bridge method fails. A payload names
 * its kind in "error_type" and carries the details in "error_data".
 */
object VkAppsErrors {

    private const val ERROR_TYPE = "error_type"
    private const val ERROR_DATA = "error_data"

    private const val TYPE_CLIENT = "client_error"
    private const val TYPE_AUTH = "auth_error"

    /**
     * API error code of a request that failed on the network before any answer came.
     */
    private const val API_CODE_IO_ERROR = -1

    /**
     * API error code of a request that the user refused to allow.
     */
    private const val API_CODE_ACCESS_DENIED = 15

    /**
     * Client errors with the code and reason the mini app receives.
     */
    enum class Client(val code: Int, val reason: String) {
        UNKNOWN_ERROR(1, "Unknown error"),
        MISSING_PARAMS(2, "Missing required params"),
        CONNECTION_LOST(3, "Connection lost"),
        USER_DENIED(4, "User denied"),
        INVALID_PARAMS(5, "Invalid params"),
        UNSUPPORTED_PLATFORM(6, "Unsupported platform"),
        NO_PERMISSIONS(7, "No device permission"),
        INACTIVE_SCREEN(10, "Inactive screen"),
        ACCESS_DENIED(11, "Access denied");

        /**
         * The failure payload of this error; [description], when given, is added as
         * "error_description".
         */
        fun toJSON(description: String? = null): JSONObject {
            val data = JSONObject()
                .put("error_code", code)
                .put("error_reason", reason)
            if (description != null) {
                data.put("error_description", description)
            }
            return JSONObject()
                .put(ERROR_TYPE, TYPE_CLIENT)
                .put(ERROR_DATA, data)
        }
    }

    fun isConnectionLostError(code: Int): Boolean = code == API_CODE_IO_ERROR

    fun isUserDeniedError(code: Int): Boolean = code == API_CODE_ACCESS_DENIED

    /**
     * The payload of a failed authorization, with the error, its description and its reason as the
     * auth server gave them.
     */
    fun createError(error: String, errorDescription: String, errorReason: String): JSONObject =
        JSONObject()
            .put(ERROR_TYPE, TYPE_AUTH)
            .put(
                ERROR_DATA,
                JSONObject()
                    .put("error", error)
                    .put("error_description", errorDescription)
                    .put("error_reason", errorReason)
            )

    /**
     * The client error payload for [throwable]: a network failure is a lost connection, anything
     * else an unknown error described by the throwable's message.
     */
    fun fromThrowable(throwable: Throwable): JSONObject =
        if (throwable is IOException) {
            Client.CONNECTION_LOST.toJSON(throwable.message)
        } else {
            Client.UNKNOWN_ERROR.toJSON(throwable.message)
        }
}
