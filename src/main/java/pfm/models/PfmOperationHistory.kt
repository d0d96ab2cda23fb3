/*
 * Pairs a list of PfmOperation with a nullable nextRecord string.
 */
package pfm.models

data class PfmOperationHistory(
    val nextRecord: String?,
    val operations: List<PfmOperation>
)
