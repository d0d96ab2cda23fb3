/*
 * Defaults any implementer to running the account check rather than skipping it.
 */
package app.accountcheck

interface AccountCheckPolicy {
    fun skipAccountCheck(): Boolean {
        return false
    }

    fun requiresAccountCheck(): Boolean {
        return true
    }
}
