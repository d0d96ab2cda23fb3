/*
 * Callbacks for a rate-me dialog: dismiss, rated and later choices.
 */
package rateme.ui

interface RateMeDialogListener {
    fun dismiss()
    fun onRated()
    fun onLater()
}
