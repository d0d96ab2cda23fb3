/*
 * Sealed parent that lets either tokens request body be passed as one type.
 */
package payments.api.dto

sealed class TokensRequest
