package identification

/**
 * One-shot outcome of the personal data confirmation screen.
 */
sealed class IdentificationResult {

    /**
     * The user confirmed the data and the server accepted it.
     */
    object Approved : IdentificationResult()

    /**
     * The user said the data is not his and the server cancelled it.
     */
    object NotMyData : IdentificationResult()

    /**
     * The user reported an error in the data.
     */
    object ErrorInData : IdentificationResult()

    /**
     * The user left the screen without confirming.
     */
    object NotApproved : IdentificationResult()

    data class Failure(val error: api.error.Failure) : IdentificationResult()
}
