/*
 * Shows a bottom sheet with a three-column image grid whose contents come from
 * ImagePickerViewModel once read-media permission is held. onAttach picks the listener,
 * onViewCreated builds the grid, creates the view model and starts loading if permitted, and
 * onResume shows a permission prompt otherwise. Item taps go to the listener and the view model,
 * the action button sends Confirm, and the states that end selection notify the listener before
 * dismissing. When the dialog is shown, the peek height and the button position are derived from
 * the item size.
 */
package ru.quasano.money.images.picker.view

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.events.ButtonIds
import app.events.CoreStrings
import decorations.GridSpacingItemDecoration
import imagepicker.ImagePickerViewModel
import imagepicker.ImagePickerViewModelFactory
import imagepicker2.ImageListItem
import app.ui.listscreen.ListScreenBinding
import app.permissions.getReadMediaPermission
import app.permissions.requestPermissionsFromFragment
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.images.picker.ImagePickerEvent
import ru.quasano.money.images.picker.ImagePickerState
import ru.quasano.money.images.picker.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

/**
 * Class providing dialog capabilities to pick file or image.
 */
class ImagePickerBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view access outside that span fails
     * through requireBinding.
     */
    private var binding: ListScreenBinding? = null

    private val requireBinding: ListScreenBinding
        get() = requireNotNull(binding)

    /**
     * Resolved in onAttach; when neither host implements DialogListener it stays null and every
     * callback is skipped.
     */
    private var dialogListener: DialogListener? = null
    /**
     * Rows of items counted into the peek height; renderState sets it, and it is read only when
     * the dialog is shown.
     */
    private var spanCount = 1

    /**
     * Assigned in onViewCreated after initViews, so the adapter's click handler and the permission
     * callbacks must not run before that.
     */
    private lateinit var viewModel: ImagePickerViewModel
    private lateinit var imagesAdapter: ImagePickerAdapter

    // Public

    /**
     * Interface listening events from dialog.
     */
    interface DialogListener {
        /**
         * Callback that is invoked when single image is selected.
         */
        fun onFileSelected(fileUri: Uri) {}

        /**
         * Callback that is invoked when multiple images are selected.
         */
        fun onFilesPicked(filesUri: List<Uri>)

        fun onImagePickerCancelled()

        fun onImagePickerClosed()

        /**
         * Callback that is invoked when dialog was closed.
         */
        fun handleDialogClose() {}
    }

    // Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence over the parent fragment when both implement the
        // listener.
        dialogListener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the dismiss calls in renderState and a swipe to
        // hidden.
        dialogListener?.handleDialogClose()
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so the prompt reappears for as long as the permission is still
        // missing.
        showPermissionRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        val factory = ImagePickerViewModelFactory(requireContext().contentResolver)
        // Scoped to the fragment, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this, factory).get(ImagePickerViewModel::class.java)
        observeState()

        // Without permission nothing is loaded here; loading then waits for onGranted in
        // requestPermission.
        if (hasStoragePermission()) {
            viewModel.handleEvent(ImagePickerEvent.LoadImages)
        }
    }

    // Permissions

    private fun showPermissionRequest() {
        if (!hasStoragePermission()) {
            requireBinding.container.show()
            // The prompt container is hidden again by the first renderState call.
            requireBinding.flatButton.setOnClickListener { requestPermission(it) }
        }
    }

    private fun requestPermission(view: View) {
        // Grant starts loading images; denial shows an error snackbar and closes the picker.
        requestPermissionsFromFragment(
            arrayOf(getReadMediaPermission()),
            onGranted = { viewModel.handleEvent(ImagePickerEvent.LoadImages) },
            onDenied = {
                val notice = Notice.createError(getString(CoreStrings.storagePermissionDenied))
                showNoticeSnackbar(notice)
                    .show()
                dismiss()
            }
        )
    }

    private fun hasStoragePermission(): Boolean = ContextCompat.checkSelfPermission(
        requireActivity(),
        getReadMediaPermission()
    ) == PackageManager.PERMISSION_GRANTED

    // State has changed

    private fun observeState() {
        // Bound to viewLifecycleOwner so updates stop after onDestroyView, when requireBinding
        // would throw.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: ImagePickerState) {
        requireBinding.container.hide()

        when (state) {
            is ImagePickerState.Images -> {
                imagesAdapter.submitList(state.images)
                // Example: 3 images give one row, 5 images give two rows.
                spanCount = if (state.images.size < 4) 1 else 2
                // The button shows only when at least one ImageItem is selected; INVISIBLE keeps
                // its layout size, which setupBottomSheet uses in its offset.
                requireBinding.actionButton.visibility = if (state.images.any { it is ImageListItem.ImageItem && it.isSelected }) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            is ImagePickerState.OpenGallery -> {
                // Each terminal state notifies the listener first and then dismisses, after which
                // onDismiss also calls handleDialogClose.
                dialogListener?.onImagePickerCancelled()
                dismiss()
            }
            is ImagePickerState.OpenCamera -> {
                dialogListener?.onImagePickerClosed()
                dismiss()
            }
            is ImagePickerState.SelectImages -> {
                dialogListener?.onFilesPicked(state.images)
                dismiss()
            }
        }
    }

    private fun onFabClick(view: View) {
        viewModel.handleEvent(ImagePickerEvent.Confirm)
    }

    private fun onDialogShown(itemSize: Int, di: DialogInterface) {
        // If the sheet's internal view is not found, the peek height and button position are left
        // unset.
        val bottomSheetInternal = (di as BottomSheetDialog).findViewById<View>(ButtonIds.designBottomSheet)
        bottomSheetInternal?.let {
            setupBottomSheet(it, itemSize)
        }
    }

    private fun setupBottomSheet(bottomSheetInternal: View, itemSize: Int) {
        val behavior = BottomSheetBehavior.from(bottomSheetInternal).also {
            // Peek height is the item rows plus one grid spacing plus three paddings. Example:
            // itemSize 300, spanCount 2, spacing 8 and padding 16 give 600 + 8 + 48 = 656.
            it.peekHeight = itemSize * spanCount +
                resources.getDimensionPixelSize(R.dimen.image_picker_grid_spacing) +
                resources.getDimensionPixelSize(R.dimen.image_picker_sheet_peek_padding) * 3
        }

        val fabOffset = resources.getDimensionPixelSize(R.dimen.image_picker_fab_offset)
        // Places the button so its bottom sits fabOffset above the peek edge, and shifts it
        // fabOffset in from the end.
        val offset = behavior.peekHeight - requireBinding.actionButton.height - fabOffset
        requireBinding.actionButton.run {
            translationY = offset.toFloat()
            translationX = -fabOffset.toFloat()
        }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Dragging the sheet fully down closes the fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                // The distance the sheet travels between peek and full height; slideOffset runs
                // from 0 to 1 over that range, and negative values below peek are ignored.
                // Example: height 1200 and peek 656 give 544, so at 0.5 the button moves 272 past
                // offset.
                val difference = view.height - behavior.peekHeight

                if (slideOffset >= 0) {
                    requireBinding.actionButton.run {
                        translationY = offset + difference * slideOffset
                    }
                }
            }
        })
    }

    private fun initViews() {
        requireBinding.actionButton.backgroundTintList = ColorStateList.valueOf(requireContext().resolveColor(R.attr.colorAccent))
        requireBinding.actionButton.setOnClickListener(::onFabClick)

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val gridSpacing = resources.getDimensionPixelSize(R.dimen.image_picker_grid_spacing)
        // Width minus four spacings (both edges and two gaps), split over three columns. Example:
        // 1080 px and spacing 8 give (1080 - 32) / 3 = 349.
        val itemSize = (metrics.widthPixels - gridSpacing * 4) / 3

        // A tapped ImageItem is reported at once through onFileSelected, and every tapped item is
        // then passed to the view model as SelectItem.
        imagesAdapter = ImagePickerAdapter(itemSize) {
            if (it is ImageListItem.ImageItem) {
                dialogListener?.onFileSelected(it.uri)
            }
            viewModel.handleEvent(ImagePickerEvent.SelectItem(it))
        }

        requireBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            adapter = imagesAdapter
            addItemDecoration(GridSpacingItemDecoration(3, gridSpacing))
        }

        // Sheet sizing needs the shown dialog's internal views, so setup is deferred to the show
        // event.
        dialog?.setOnShowListener { onDialogShown(itemSize, it) }
    }

    /**
     * Shows current dialog.
     */
    fun show(fragmentManager: FragmentManager) {
        // Does nothing when a fragment with this tag is already present; showNow commits
        // synchronously, so an immediate second call sees it.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            super.showNow(fragmentManager, fragmentTag)
        }
    }

    companion object {
        private val fragmentTag: String = ImagePickerBottomSheetDialog::class.java.simpleName

        /**
         * Builds instance of the current dialog.
         * If dialog is already added to fragment manager, then this instance will be returned
         */
        fun getInstance(manager: FragmentManager): ImagePickerBottomSheetDialog {
            // Returns the instance already registered under the tag, or a new one when there is
            // none.
            return manager.findFragmentByTag(fragmentTag) as? ImagePickerBottomSheetDialog
                ?: ImagePickerBottomSheetDialog()
        }

    }
}
