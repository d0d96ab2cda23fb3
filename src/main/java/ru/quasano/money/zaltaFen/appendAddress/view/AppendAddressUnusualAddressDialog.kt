/*
 * A bottom sheet about an unusual address that, when its primary button is tapped, tells the host
 * `DialogListener` to confirm and then closes. The host is resolved when the dialog attaches: the
 * hosting context is checked first, then the parent fragment. The reference is cleared on detach,
 * so later taps reach no host. The button is looked up lazily once the view exists, and it is
 * shown only when a boolean resource is true. `show()` uses the class name as the tag so the same
 * dialog is not shown twice.
 */
package ru.quasano.money.zaltaFen.appendAddress.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.resources.R
import common.R as CommonR
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

internal class AppendAddressUnusualAddressDialog : YmBaseBottomSheetDialogFragment() {

    private var listener: DialogListener? = null
    /**
     * `requireView()` throws if this is read before `onCreateView` has returned a view, so the
     * first access must come from `onViewCreated` or later.
     */
    private val primaryButton by lazy { requireView().findViewById<PrimaryButtonView>(R.id.sber_id_push_idn_setup_btn) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the context nor the parent fragment implements `DialogListener`, attaching
        // fails with `IllegalArgumentException`.
        listener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View =
        inflater.inflate(R.layout.sber_id_append_address_unusual_address_dialog, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        primaryButton.setOnClickListener(::onPrimaryButtonClick)
        val isPublicQaEnabled = primaryButton.context.resources.getBoolean(CommonR.bool.sber_id_is_public_qa_enabled)
        // When the resource is false the button is `GONE`, and `onConfirm` cannot be reached from
        // it.
        val visibility = if (isPublicQaEnabled) View.VISIBLE else View.GONE
        primaryButton.visibility = visibility
    }

    private fun onPrimaryButtonClick(view: View) {
        // After `onDetach` the listener is null, so the callback is skipped, but `dismiss()` still
        // runs.
        listener?.onConfirm()
        dismiss()
    }

    interface DialogListener {
        fun onConfirm()
    }

    companion object {

        private val TAG = AppendAddressUnusualAddressDialog::class.java.name

        fun show(manager: FragmentManager) {
            // A fragment of another class under the same tag does not block a new dialog.
            val isInstalled = manager.findFragmentByTag(TAG) is AppendAddressUnusualAddressDialog
            if (isInstalled.not()) {
                AppendAddressUnusualAddressDialog().show(manager, TAG)
            }
        }

    }

}
