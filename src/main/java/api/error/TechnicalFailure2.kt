/*
 * Failure2 for technical errors that holds an optional error text and retry delay, with equality,
 * hashing and printing based on those two values. The two nested subclasses set only the text, so
 * their retryAfter stays null.
 */
package api.error

open class TechnicalFailure2(
    private val error: String? = null,
    val retryAfter: Int? = null
) : Failure2() {

    class ErrorTechnicalFailure(
        error: String? = null
    ) : TechnicalFailure2(error)

    class BasicTechnicalFailure(
        error: String?
    ) : TechnicalFailure2(error)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * The exact class must match, so an ErrorTechnicalFailure never equals a
         * BasicTechnicalFailure with the same fields.
         */
        if (javaClass != other?.javaClass) return false

        other as TechnicalFailure2

        if (error != other.error) return false
        if (retryAfter != other.retryAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        // Example: with error null and retryAfter 5, the result is 31 * 0 + 5 = 5.
        result = 31 * result + (retryAfter ?: 0)
        return result
    }

    override fun toString(): String {
        return "TechnicalFailure(error=$error, retryAfter=$retryAfter)"
    }
}
