/*
 * Output calls for the history screen: show a file, bytes or a message, or dismiss a dialog.
 */
package app.history2

import app.common.action.ScreenView
import java.io.File

interface HistoryView : ScreenView {

    fun showFile(file: File)

    fun showBytes(byteArray: ByteArray)

    fun dismissDialog()

    fun showMessage(message: CharSequence)
}
