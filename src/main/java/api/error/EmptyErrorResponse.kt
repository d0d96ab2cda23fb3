/*
 * Singleton ErrorResponse variant that carries no fields, unlike TechnicalErrorResponse.
 */
package api.error

object EmptyErrorResponse : ErrorResponse()
