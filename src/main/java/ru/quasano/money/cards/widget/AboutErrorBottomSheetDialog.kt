/*
 * Shows a bottom sheet with one close button and reports a close to whichever host implements
 * DialogListener. onAttach resolves that host: the context is checked first, then the parent
 * fragment. The view binding exists only between onCreateView and onDestroyView, and initViews
 * wires the button inside that window. The companion looks up an existing instance by its
 * class-name tag before creating and showing a new one.
 */
package ru.quasano.money.cards.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import config.BoolRes
import ui.binding.ContentBinding
import valrinia.R.string as StringRes
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

internal class AboutErrorBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host where neither the context nor the parent fragment implements
        // DialogListener throws, so the dialog cannot run without a listener.
        listener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException(
                        "$context must implement DialogListener"
                    )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // requireBinding throws when called before this assignment or after onDestroyView clears
        // it.
        binding = ContentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not keep it
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requireBinding().button.apply {
            text = requireContext().getString(StringRes.closeButtonText)
            setOnClickListener {
                // The listener is called before dismiss, so the host hears about the close while
                // the dialog is still attached.
                listener.onCloseRequested()
                dismiss()
            }
            // Visibility comes from a boolean resource, so it can differ by resource
            // configuration. When the button is GONE, nothing in this class calls
            // onCloseRequested.
            visibility = if (resources.getBoolean(BoolRes.showCloseButton)) View.VISIBLE else View.GONE
        }
    }

    internal interface DialogListener {
        fun onCloseRequested()
    }

    private fun requireBinding(): ContentBinding {
        return requireNotNull(binding)
    }

    private var binding: ContentBinding? = null
    private lateinit var listener: DialogListener

    companion object {

        private val TAG = AboutErrorBottomSheetDialog::class.java.simpleName

        fun findDialog(fragmentManager: FragmentManager): AboutErrorBottomSheetDialog? {
            // The nullable cast yields null when no fragment has the tag. A fragment of another
            // type under the same tag would throw ClassCastException.
            return fragmentManager.findFragmentByTag(TAG) as AboutErrorBottomSheetDialog?
        }

        fun findOrCreate(fragmentManager: FragmentManager): AboutErrorBottomSheetDialog {
            // An existing instance is reused, so repeated calls do not stack dialogs. Only a newly
            // created instance is shown.
            return findDialog(fragmentManager) ?: AboutErrorBottomSheetDialog()
                .also { it.show(fragmentManager, TAG) }
        }
    }
}
