/*
 * Shows a bottom sheet that lists informer entries and passes the tapped entry's InformerModel to
 * the host activity or parent fragment. The companion's show reuses a dialog already registered
 * under TAG; otherwise it builds a new one with the list in its arguments. onAttach resolves the
 * listener before any view exists. onViewCreated then loads the list from the arguments into the
 * adapter and sets the sheet's peek height.
 */
package ru.quasano.money.informer.presentation

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import informer.InformerAdapter
import informer.InformerClickListener
import io.you.money.R
import ru.quasano.money.informer.domain.InformerModel
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior

class InformersBottomSheetDialog : YmBaseBottomSheetDialogFragment() {
    interface ItemClickListener {
        fun onInformerClick(model: InformerModel)
    }

    companion object {
        private val TAG = InformersBottomSheetDialog::class.java.simpleName

        /**
         * If a dialog is already found, it is returned with its contents unchanged, so calling
         * again with a different list does not refresh it.
         */
        fun show(
            manager: FragmentManager,
            informers: List<SingleInformerViewDataModel>
        ): InformersBottomSheetDialog {
            return findDialog(manager) ?: InformersBottomSheetDialog().apply {
                // The list is copied into an ArrayList so the bundle holds a parcelable list,
                // which initViews reads back under the same key.
                arguments = bundleOf(
                    "informers" to ArrayList(informers)
                )
                show(manager, TAG)
            }
        }

        fun dismiss(manager: FragmentManager) {
            findDialog(manager)?.dismiss()
        }

        fun findDialog(manager: FragmentManager): InformersBottomSheetDialog? =
            manager.findFragmentByTag(TAG) as InformersBottomSheetDialog?

        private const val PEEK_RATIO_PERCENT = 60
    }

    /**
     * The callback is created at construction but only reaches itemClickListener on a click, and
     * clicks come after onAttach has set it.
     */
    private val adapter = InformerAdapter(object : InformerClickListener{
        override fun onInformerClick(model: InformerModel) {
            itemClickListener.onInformerClick(model)
        }
    })
    private lateinit var list: RecyclerView
    private lateinit var itemClickListener: ItemClickListener

    private fun removeSheetBackground(di: DialogInterface) {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.background = null
    }

    // Peek height is a share of the screen height without the top offset
    private fun applyPeekHeight() {
        val appContext = context ?: return
        // Clamping keeps the share within 0..100.
        val ratio = PEEK_RATIO_PERCENT.coerceIn(0, 100)
        // Example: a 2000 px screen with an 80 px status bar gives (2000 - 80) * 60 / 100 = 1152
        // px, with integer division truncating.
        val peekHeight = (Resources.getSystem().displayMetrics.heightPixels - appContext.getStatusBarHeight()) * ratio / 100
        this.bottomSheetBehavior.peekHeight = peekHeight
    }

    private fun initViews() {
        dialog?.setOnShowListener { removeSheetBackground(it) }
        // A missing argument gives an empty list instead of a failure.
        val informers = arguments?.getParcelableArrayList<SingleInformerViewDataModel>("informers")
            ?: arrayListOf()
        adapter.submitList(informers)
        list.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked before the parent fragment, and if neither implements the
        // interface, attaching throws.
        itemClickListener = when {
            context is ItemClickListener -> context
            parentFragment is ItemClickListener -> parentFragment as ItemClickListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.informer_bottomsheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.list)
        initViews()
        applyPeekHeight()
    }

}
