package ru.quasano.money.transfers

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic
import ru.evtatia.sdk.gui.dialog.DialogView
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

@StabilityInferred(parameters = 0)
class YmNonClosableDialog : YmAlertDialog() {

    private var additionalContentView: View? = null

    /**
     * A view shown under the message, above the buttons. It must be set before the dialog is
     * shown and is not kept when the dialog is recreated.
     */
    fun setAdditionalContentView(view: View) {
        additionalContentView = view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        additionalContentView?.let { content ->
            val dialogView = view as DialogView
            dialogView.addView(
                content,
                dialogView.indexOfChild(dialogView.getMessageView()) + 1,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning true for the back key consumes it, so the dialog cannot be dismissed with
        // back; every other key falls through to default handling.
        dialog?.setOnKeyListener(::isBackKey)
    }

    companion object {
        private fun isBackKey(
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent
        ): Boolean = keyCode == KeyEvent.KEYCODE_BACK

        /**
         * Returns the existing alert dialog or creates a new one.
         *
         * @param manager fragment manager to look up the dialog in
         * @param content content of dialog
         */
        @JvmStatic
        fun showDialog(
            manager: FragmentManager,
            content: DialogContent
        ): YmNonClosableDialog {
            // An already attached dialog is reused as is, so the passed content is ignored in that
            // case.
            var dialog = findDialog(manager)
            if (dialog == null) {
                dialog = YmNonClosableDialog()
                val args = Bundle()
                // A new dialog gets its content through arguments, which survive fragment
                // recreation.
                args.putSerializable("content", content)
                dialog.arguments = args
            }
            return dialog
        }

        /**
         * Find alert dialog.
         *
         * @param manager fragment manager for find dialog
         * @return found dialog or null.
         */
        @JvmStatic
        fun findDialog(manager: FragmentManager): YmNonClosableDialog? {
            // The lookup depends on the dialog having been shown under this exact tag.
            return manager.findFragmentByTag("YmNonClosableAlertDialog") as YmNonClosableDialog?
        }
    }
}
