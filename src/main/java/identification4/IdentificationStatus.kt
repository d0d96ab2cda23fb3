/*
 * Identification type plus optional info rows; identification is required unless anonymous with
 * review in progress.
 */
package identification4

public data class IdentificationStatus(
    val type: IdentificationType,
    val info: List<StatusInfo>?
) {
    val isRequired: Boolean = type !is IdentificationType.Anonymous || !type.isReviewInProgress
}
