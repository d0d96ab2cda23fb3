/*
 * Holds loaded operations plus nextOperation, whose non-null value signals that more remain.
 */
package model.categoryDetails

import pfm.models.PfmOperation

data class CategoryOperations(
    val operationsHistory: List<PfmOperation>,
    val nextOperation: String?
)
