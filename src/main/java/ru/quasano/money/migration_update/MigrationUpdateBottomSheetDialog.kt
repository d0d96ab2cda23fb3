/*
 * Renders a MarchViewModel's MigrationUpdateState in a bottom sheet and reacts to its effects.
 * Loading shows a progress bar, Content fills the update view and makes the pay button send an
 * Update action, and a ShowStore effect closes the sheet and opens the store. After layout, the
 * peek height is capped and the pay button is pinned to the bottom of the peek, then slides with
 * the sheet.
 */
package ru.quasano.money.migration_update

import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.migration.layout.MigrationUpdateBinding2
import common.extensions.toSpanned
import migrationupdate.DialogStrings
import ru.quasano.money.core.utils.extensions.showSnackbarRes
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources

class MigrationUpdateBottomSheetDialog : YmBaseBottomSheetDialogFragment() {
    private var _binding: MigrationUpdateBinding2? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding get() = requireNotNull(_binding)

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy<MarchViewModel<MigrationUpdateState, MigrationUpdateAction, MigrationUpdateEffect>> {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("softUpdate", MarchViewModel::class.java)
            as MarchViewModel<MigrationUpdateState, MigrationUpdateAction, MigrationUpdateEffect>
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun showEffect(effect: MigrationUpdateEffect) {
        if (effect is MigrationUpdateEffect.ShowStore) {
            dismiss()

            // If the store cannot be opened, an error snackbar is shown instead.
            openStore(effect.packageName) {
                showSnackbarRes(DialogStrings.errorDialog).show()
            }
        }
    }

    private fun showState(state: MigrationUpdateState) {
        when (state) {
            is MigrationUpdateState.Loading -> with(binding) {
                progressBar.isVisible = true
            }
            is MigrationUpdateState.Content -> with(binding) {
                progressBar.isVisible = false
                migrationUpdateView.apply {
                    title = state.title
                    subtitle = state.subtitle.toSpanned()
                    features = state.features
                }
                // The listener captures this state's package name and is replaced on every new
                // Content state.
                payButton.setOnClickListener { viewModel.handleAction(MigrationUpdateAction.Update(state.packageName)) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        _binding = MigrationUpdateBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: with a 2000 px screen and a 100 px status bar, contentHeight is 1900 and
        // maxHeight 1140, so a 1500 px view peeks at 1140. A 100 px button with 16 px spacing then
        // sits at 1140 - 100 - 16 - 16 = 1008.
        attachListener(listener = {
            // bottom sheet measurement
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val statusBarHeight = view.context.getStatusBarHeight()
            val contentHeight = screenHeight - statusBarHeight
            val maxHeight = (contentHeight * MAX_BOTTOM_SHEET_RATIO).toInt()

            val peekHeight = view.measuredHeight.coerceAtMost(maxHeight)
            bottomSheetBehavior.peekHeight = peekHeight

            // button animation state
            val verticalMargin = resources.getDimension(DimenRes2.spacing)
            val horizontalMargin = resources.getDimension(DimenRes2.spacing)
            val buttonY = peekHeight - binding.payButton.measuredHeight - verticalMargin - horizontalMargin

            // button
            binding.payButton.translationY = buttonY
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // As the offset goes from 0 (collapsed) to 1 (expanded), the button moves down
                    // by the part of the view hidden at peek; with a 1500 px view and 1140 peek,
                    // offset 0.5 gives 1008 + 180.
                    val height = view.height - peekHeight
                    // Negative offsets, when the sheet drops below its peek, leave the button
                    // where it is.
                    if (slideOffset < 0)
                        return
                    binding.payButton.translationY = buttonY + slideOffset * height
                }
            }
            bottomSheetBehavior.addBottomSheetCallback(callback)
        })

        // Observation is tied to the view lifecycle; errors show a generic error snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.errorCodeDefaultTitle))).show()
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "MigrationUpdateBottomSheetDialog")
    }

    companion object {
        private const val MAX_BOTTOM_SHEET_RATIO = 0.6
    }
}
