/*
 * Holds card display fields, and the holder name may be null.
 */
package app.feature.belbetia

data class BelbeTiaViewEntity(
    val pan: String,
    val expired: String,
    val holderName: String?,
)
