/*
 * A bottom sheet fragment whose only action is to report a close request to its host through
 * DialogListener. onAttach picks the listener. The view binding lives from onCreateView to
 * onDestroyView. initViews wires the content click and, once the dialog shows, clears the sheet
 * container's background. The Launcher companion finds the dialog by its class-name tag, so show
 * reuses an existing instance and dismiss closes one if present.
 */
package ru.quasano.money.soltaNor.history.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding3.SoltaNorMoreBottomSheetBinding
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

class SoltaNorMoreBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    private var binding: SoltaNorMoreBottomSheetBinding? = null
    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView, since
     * binding is null then.
     */
    private val requireBinding get() = requireNotNull(binding)

    private var listener: DialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context is checked before the parent fragment; if neither implements
        // DialogListener, attaching fails with IllegalArgumentException.
        listener = when {
            context is DialogListener -> {
                context
            }
            parentFragment is DialogListener -> {
                parentFragment as DialogListener
            }
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = SoltaNorMoreBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment can outlive its view.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // A tap on the content only calls onClose; this handler does not dismiss the sheet itself.
        requireBinding.content.setOnClickListener(::handleCloseClick)

        dialog?.setOnShowListener(::clearSheetBackground)
    }

    private fun handleCloseClick(view: View) {
        listener?.onClose()
    }

    /**
     * Returns quietly when the dialog or its design_bottom_sheet container is absent; otherwise
     * removes the container background.
     */
    private fun clearSheetBackground(di: DialogInterface) {
        val sheetContainer =
            dialog?.findViewById<View?>(R.id.design_bottom_sheet) ?: return

        sheetContainer.background = null
    }

    interface DialogListener {
        fun onClose()
    }

    companion object Launcher {
        private val tag = SoltaNorMoreBottomSheetDialog::class.java.simpleName

        private fun findDialog(manager: FragmentManager): SoltaNorMoreBottomSheetDialog? {
            return manager.findFragmentByTag(tag) as SoltaNorMoreBottomSheetDialog?
        }

        /**
         * Returns the fragment already registered under the tag instead of adding a second one;
         * otherwise creates and shows a new one.
         */
        fun show(manager: FragmentManager): SoltaNorMoreBottomSheetDialog {
            val dialog = findDialog(manager)
            if (dialog != null) {
                return dialog
            }
            return SoltaNorMoreBottomSheetDialog().apply {
                show(manager, Launcher.tag)
            }
        }

        fun dismiss(manager: FragmentManager) {
            val dialog = findDialog(manager)
            dialog?.dismiss()
        }
    }
}
