/*
 * Supplies user-facing texts for confirmation-code outcomes and the retry countdown, on top of the
 * inherited failure messages.
 */
package app.sbp.binding

import app.common.messages.FailureMessageProvider

interface CybeVioStrings : FailureMessageProvider {

    fun getDeniedMessage(): CharSequence
    fun getWrongCodeMessage(): CharSequence
    fun getLateConfirmationMessage(): CharSequence
    fun getWrongFormatMessage(): CharSequence
    fun getRepeatText(): CharSequence
    fun getUnknownErrorMessage(): CharSequence
    fun getSetDeniedMessage(): CharSequence
    /**
     * Takes the remaining time in milliseconds.
     */
    fun formatRetryTimer(millisUntilFinished: Long): CharSequence
    fun getAlreadyDoneMessage(): CharSequence
}
