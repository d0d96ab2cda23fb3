/*
 * Accepts an access code only when it is non-null and at least four characters long.
 */
package accesscode

object AccessCodeValidator {

    @JvmStatic
    fun isValid(accessCode: CharSequence?): Boolean {
        return accessCode != null && accessCode.length >= 4
    }
}
