package ru.evtatia.sdk.core_api

/**
 * What a failed API call tells: the kind of error the server answered with, or that the call didn't get an answer
 * it could read.
 */
sealed class ApiErrorBodyResponse

/**
 * The access token was missing, wrong or expired.
 */
object AuthenticationTokenErrorResponse : ApiErrorBodyResponse()

/**
 * An argument broke [rule], a value of the call's own rule type.
 */
data class ArgumentRuleViolationErrorResponse<out A>(val rule: A) : ApiErrorBodyResponse()

/**
 * The arguments [parameterNames] were missing or malformed.
 */
data class ArgumentsParametersErrorResponse(val parameterNames: List<String>) : ApiErrorBodyResponse()

/**
 * The caller may not do this; [error] is the call's own permission error.
 */
data class PermissionErrorResponse<out P>(val error: P) : ApiErrorBodyResponse()

/**
 * The server failed, or its answer couldn't be read; [retryAfter] is the pause in milliseconds the server asked
 * for before the next try, if any.
 */
data class TechnicalErrorResponse(
    val retryAfter: Int? = null,
    val description: String? = null,
) : ApiErrorBodyResponse()
