/*
 * Shows a bottom sheet that lists additional payment sources and reports the one the user picks.
 * The static show call reuses or creates the sheet by tag and stores the current selection in its
 * arguments. In onStart the presenter is attached and given that selection, and it sends back the
 * rows for showSources. A tapped row goes from the adapter to the presenter and returns through
 * showSelectedSource, which notifies the parent fragment and closes the sheet. The presenter is
 * attached in onStart and detached in onStop, and the binding is held only between onCreateView
 * and onDestroyView.
 */
package ru.quasano.money.payments.additionalSource

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util3.SpacingItemDecoration
import ru.quasano.money.core.utils.Async
import ru.evtatia.sdk.gui.gui.DimenRes2
import additionalsource.adapter.AdditionalSourceAdapter
import additionalsource.adapter.AdditionalSourceItem
import additionalsource.binding.RecyclerListBinding
import additionalsource.contract.ResourceTitleProvider
import additionalsource.contract.SourceSelectionPresenter
import additionalsource.contract.SourceSelectionView
import app.events.ButtonIds

class AdditionalSourceFragment : BottomSheetDialogFragment(), SourceSelectionView {
    /**
     * Lazy because Fragment.resources needs the fragment attached to a context, which is not yet
     * the case at construction; the first use is in onStart.
     */
    private val presenter: SourceSelectionPresenter by lazy {
        AdditionalSourcePresenter(resourceManager = ResourceTitleProvider(resources), appExecutors = Async.getScheduler())
    }
    /**
     * The row click does not report the choice itself; it goes through the presenter, which calls
     * showSelectedSource.
     */
    private val additionalSourceAdapter by lazy {
        AdditionalSourceAdapter { presenter.onSourceSelected(it) }
    }
    private var binding: RecyclerListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding: RecyclerListBinding get() = requireNotNull(binding)

    /**
     * Meant to be implemented by the parent fragment, which is the only receiver of the picked
     * source.
     */
    interface AdditionalSourceListener {
        fun onSourceSelected(sourceType: AdditionalSourceType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded from the show listener, once the dialog is shown and its sheet
        // view can be looked up.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held until the fragment itself
        // goes away.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Attaching before asking for rows gives the presenter a view to deliver them to.
        presenter.attachView(this)
        // A missing argument, or a value that is not an AdditionalSourceType, becomes null, and
        // then no row is marked selected.
        val selectedSourceType = arguments?.getSerializable(SELECTED_SOURCE_ARG) as? AdditionalSourceType
        presenter.onSourceTypeSelected(selectedSourceType)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so the presenter holds this view only while the
        // fragment is started.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.icon.setOnClickListener {
            dismiss()
        }
        viewBinding.list.run {
            val space = resources.getDimensionPixelSize(DimenRes2.itemSpacing)
            addItemDecoration(SpacingItemDecoration(requireContext(), space))
            adapter = additionalSourceAdapter
        }
    }

    override fun showSources(items: List<AdditionalSourceItem>) {
        additionalSourceAdapter.submitList(items)
    }

    override fun showSelectedSource(source: AdditionalSourceType) {
        (parentFragment as? AdditionalSourceListener)?.onSourceSelected(source)
        dismiss()
    }

    companion object {
        /**
         * The same tag is used to look up and to show the fragment, which lets show reuse an
         * existing instance.
         */
        private val TAG = AdditionalSourceFragment::class.java.simpleName
        private const val SELECTED_SOURCE_ARG = "selectedSource"

        // Fully expands the bottom sheet and removes its default background
        private fun expandBottomSheet(dialog: Dialog, di: DialogInterface) {
            val bottomSheet = dialog.findViewById<View>(ButtonIds.bottomSheet)
            bottomSheet?.run {
                background = null
                BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        /**
         * show is called only when the fragment is not added or is hidden, so a repeat call while
         * the sheet is visible adds no second copy; its arguments are replaced in either case.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            manager: FragmentManager,
            selectedSource: AdditionalSourceType?,
        ) {
            val fragment = obtainFragment(manager, selectedSource)
            if (!fragment.isAdded || fragment.isHidden) {
                fragment.show(manager, TAG)
            }
        }

        private fun obtainFragment(
            manager: FragmentManager,
            selectedSource: AdditionalSourceType?,
        ): AdditionalSourceFragment {
            val fragment = manager.findFragmentByTag(TAG) as? AdditionalSourceFragment
                ?: AdditionalSourceFragment()
            // A null selection is stored as null and is read back as null in onStart.
            val args = Bundle().apply {
                putSerializable(SELECTED_SOURCE_ARG, selectedSource)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
