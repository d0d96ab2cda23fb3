/*
 * Shows a two-button alert that cannot be cancelled, with texts taken from a DialogContent stored
 * in the arguments under KEY_CONTENT. Button clicks are reported, with the target request code, to
 * the target fragment when it implements ResultListener.
 */
package ru.quasano.sdk.fines.presentation.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import java.io.Serializable

class DefaultDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = arguments?.getSerializable(KEY_CONTENT) as? DialogContent
        // Back presses and outside taps are ignored, so a button is the only way to close the
        // dialog.
        isCancelable = false
        // Missing content in the arguments is treated as a caller error and makes dialog creation
        // fail.
        if (content == null) throw IllegalStateException()

        // This is resolved once at creation; if the target is missing or is not a ResultListener,
        // clicks dismiss the dialog with no callback.
        val parent = targetFragment as? ResultListener
        val requestCode = targetRequestCode

        return AlertDialog.Builder(requireContext())
            .setTitle(content.title)
            .setMessage(content.content)
            .setPositiveButton(content.actionPositiveText) { _, _ -> notifyPositive(parent, requestCode) }
            .setNegativeButton(content.actionNegativeText) { _, _ -> notifyNegative(parent, requestCode) }
            .create()
    }

    private fun notifyNegative(parent: ResultListener?, requestCode: Int) {
        parent?.onNegativeClicked(requestCode)
    }

    private fun notifyPositive(parent: ResultListener?, requestCode: Int) {
        parent?.onPositiveClicked(requestCode)
    }

    interface ResultListener {

        fun onPositiveClicked(requestCode: Int)

        fun onNegativeClicked(requestCode: Int)
    }

    data class DialogContent(
            var title: String? = null,
            var content: String? = null,
            var actionPositiveText: String? = null,
            var actionNegativeText: String? = null
    ) : Serializable

    companion object {
        private const val KEY_CONTENT = "content"
    }
}
