/*
 * Timeout state, placed directly under ValleLorViewEntity and outside the error group.
 */
package app.vallelor.model

data class ValleLorTimeoutViewEntity(
    val timeout: Long
) : ValleLorViewEntity()
