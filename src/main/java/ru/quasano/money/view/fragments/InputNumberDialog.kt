/*
 * Shows an alert dialog that asks for a whole number and reports it to a caller-set listener.
 * show() always creates a new fragment, stores the message and optional default value in its
 * arguments, and adds it under the class-name tag. onCreateDialog builds the view from those
 * arguments. The positive button passes the parsed text to the listener, while the negative button
 * closes without a callback.
 */
package ru.quasano.money.view.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import extensions.runInTransaction
import app.text2.RegexInputFilter
import io.you.money.R
import ru.quasano.money.core.utils.extensions.addFilter
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment

class InputNumberDialog : BaseNoTitleDialogFragment() {
    companion object {
        private val TAG = InputNumberDialog::class.java.simpleName

        @JvmStatic
        fun find(fragmentManager: FragmentManager): InputNumberDialog? {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            return if (fragment is InputNumberDialog) fragment else null
        }

        /**
         * @param defaultValue number
         * @return [InputNumberDialog]
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            message: String?,
            defaultValue: Int?
        ): InputNumberDialog {
            // No check is made against find(), so calling show() twice adds two dialogs.
            val fragment = InputNumberDialog()
            fragment.arguments = Bundle(2).apply {
                putString("message", message)
                putSerializable("value", defaultValue)
            }
            fragmentManager.runInTransaction {
                add(fragment, TAG)
            }
            return fragment
        }
    }

    /**
     * This is kept only as a field, not in the arguments, so it must be set on the returned
     * instance.
     */
    private var valueListener: ((value: Int?) -> Unit)? = null

    /**
     * @param listener callback with the entered value when [R.string.yes] is selected
     */
    fun setValueListener(listener: ((value: Int?) -> Unit)?) {
        valueListener = listener
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_edit_text_dialog, null)
        view.findViewById<TextView>(R.id.message).text = requireArguments().getString("message")
        val input = view.findViewById<EditText>(R.id.input)
        // The default is pre-filled only on first creation, so text restored after recreation is
        // not overwritten. A null default shows "0".
        savedInstanceState ?: run {
            val serializable = requireArguments().getSerializable("value") as Int?
            input.setText(serializable?.toString() ?: "0")
        }
        input.addFilter(RegexInputFilter(Regex("[^\\d ]*")))
        return AlertDialog.Builder(requireActivity(), R.style.DefaultDialog)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                onPositiveClick(this, input)
            }
            .setView(view)
            .create()
    }

    private fun onPositiveClick(
        dialog: InputNumberDialog,
        text: EditText
    ) {
        // Parsing uses toIntOrNull, so "12" gives 12, while empty text, spaces or a value beyond
        // Int range such as "99999999999" give null.
        dialog.valueListener?.invoke(text.text.toString().toIntOrNull())
    }
}
