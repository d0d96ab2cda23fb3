/*
 * Shows a list of transfer options in a bottom sheet and reports the user's choice to the caller
 * through the fragment result API. The show factory packs the options and layout values into the
 * arguments, and onCreateView renders the options with CurtainWidget inside a themed compose view.
 * Picking an option fills resultBundle and dismisses the sheet, and onDismiss then publishes
 * resultBundle, so closing the sheet without a pick delivers an empty bundle.
 */
package ru.quasano.money.topUpWidget.curtain.presentation

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.quasano.money.topUpWidget.curtain.curtain.presentation.CurtainWidget
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ui.theme.ThemeRepository

internal class CurtainBottomSheetFragment : YmBaseBottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments, and a missing bundle or key yields an empty list, so
     * requireNotNull always receives a non-null value here.
     */
    private val options by lazy {
        requireNotNull(arguments?.getParcelableArrayList<TransferOption>("options") ?: emptyList())
    }
    /**
     * Filled only when an option is picked and sent as-is on every dismissal, so listeners must
     * check the TYPE key before reading the selected option.
     */
    private val resultBundle = Bundle()

    /**
     * Must be assigned before onCreateView runs, because it supplies the theme and night mode for
     * the compose view.
     */
    lateinit var themeResolver: ThemeRepository

    companion object Factory {
        private val TAG: String = CurtainBottomSheetFragment::class.java.simpleName

        fun findFragment(manager: FragmentManager): CurtainBottomSheetFragment? {
            return manager.findFragmentByTag(TAG) as CurtainBottomSheetFragment?
        }

        fun show(
            manager: FragmentManager,
            options: List<TransferOption>,
            targetViewId: Int,
            marginTop: Float = 0F,
            marginStart: Float = 0F,
            marginBottom: Float = 0F,
            marginEnd: Float = 0F
        ): CurtainBottomSheetFragment {
            // Reuses a sheet already registered under TAG, so a second call returns that instance
            // with its original options and ignores the new arguments.
            var fragment = findFragment(manager)
            if (fragment == null) {
                fragment = CurtainBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("options", ArrayList(options))
                        putInt("ViewResId", targetViewId)
                        putFloat("ViewMarginTop", marginTop)
                        putFloat("ViewMarginStart", marginStart)
                        putFloat("ViewMarginBottom", marginBottom)
                        putFloat("ViewMarginEnd", marginEnd)
                    }
                }.also {
                    it.show(manager, TAG)
                }
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (options.isEmpty()) {
            dismiss()
        }
        val context = requireContext()
        return fragmentComposeView(
            context,
            themeResolver.getGuiTheme(),
            themeResolver.isNightMode()
        ) {
            CurtainWidget(options = options) { option ->
                resultBundle.apply {
                    putString("CurtainBottomSheetFragment.TYPE", "CurtainBottomSheetFragment.TYPE.OPTION")
                    putParcelable("CurtainBottomSheetFragment.SELECTED_OPTION", option)
                }
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The request key is the fully qualified class name, and the result is sent after
        // super.onDismiss whether the sheet closed through a pick or some other way.
        setFragmentResult("ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment", resultBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListener(
            listener = { _ ->
                // Peek height is capped at 60% of the available screen height
                val deviceHeight = Resources.getSystem().displayMetrics.heightPixels - view.context.getStatusBarHeight()
                val maxHeight = deviceHeight * 0.6
                val height = view.measuredHeight.coerceAtMost(maxHeight.toInt())
                this@CurtainBottomSheetFragment.bottomSheetBehavior
                    .peekHeight = height
            }
        )
    }

}
