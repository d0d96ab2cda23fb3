/*
 * Callbacks for showing a titled dialog or a title and for reporting confirm or cancel.
 */
package app.chat3

internal interface AlertView {

    fun showDialog(title: CharSequence, text: CharSequence)

    fun showTitle(title: CharSequence)

    fun onCancel()

    fun onConfirm()
}
