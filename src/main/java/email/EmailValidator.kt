/*
 * Separates a length check on typed text from a full validity check whose input may be null.
 */
package email

interface EmailValidator {

    fun isLongEnough(email: String): Boolean

    fun isValidEmail(email: String?): Boolean
}
