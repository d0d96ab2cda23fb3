/*
 * Three identification states; only the anonymous one carries data, a review flag defaulting to
 * false.
 */
package identification4

public sealed class IdentificationType {

    public object Identified : IdentificationType()

    public object Unidentified : IdentificationType()

    public data class Anonymous
    constructor(
        val isReviewInProgress: Boolean = false
    ) : IdentificationType()
}
