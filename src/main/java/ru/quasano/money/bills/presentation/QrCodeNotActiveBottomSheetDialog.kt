/*
 * Shows a bottom sheet with a Compose screen for one barcode and passes the user's choice back to
 * the parent fragment. showDialog puts the barcode into the fragment arguments, and the lazy view
 * model and the screen both read it from there. onAttach requires the parent fragment to implement
 * ActionListener. The screen's repeat callback dismisses the sheet and then reports the barcode,
 * while its close callback and the sheet's own close callback report a close and then dismiss.
 */
package ru.quasano.money.bills.presentation

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.YooViewModelProvider
import ru.quasano.money.bills.impl.QrCodeNotActiveAction
import ru.quasano.money.bills.impl.QrCodeNotActiveEffect
import ru.quasano.money.bills.impl.QrCodeNotActiveState
import ru.quasano.money.bills.impl.QrCodeNotActiveViewModelFactory
import ru.quasano.money.bills.presentation.ui.QrCodeNotActiveScreenController
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.march.MarchViewModel
import ui.theme.ThemeRepository

class QrCodeNotActiveBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    companion object Launcher {

        fun findDialog(manager: FragmentManager): QrCodeNotActiveBottomSheetDialog? {
            return (manager.findFragmentByTag("QrCodeNotActiveBottomSheetDialog")
                    as QrCodeNotActiveBottomSheetDialog?)
        }

        fun showDialog(
            manager: FragmentManager,
            barcode: String
        ): QrCodeNotActiveBottomSheetDialog {
            // If a dialog already exists under this tag, it is returned unchanged and the new
            // barcode is ignored, so at most one sheet is shown per manager.
            return findDialog(manager) ?: QrCodeNotActiveBottomSheetDialog().apply {
                arguments = bundleOf(Pair("barcode", barcode))
                show(manager, "QrCodeNotActiveBottomSheetDialog")
            }
        }
    }

    private var actionListener: ActionListener? = null

    lateinit var themeResolver: ThemeRepository

    lateinit var viewModelFactory: QrCodeNotActiveViewModelFactory.QrCodeNotActiveViewModelCreator

    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<QrCodeNotActiveState, QrCodeNotActiveAction, QrCodeNotActiveEffect> by lazy {
        // viewModelFactory is a lateinit field, so it must be assigned before the first access in
        // onCreateView, or that access throws.
        YooViewModelProvider(viewModelStore, viewModelFactory.create(readBarcodeArgument()))["QrCodeNotActive", MarchViewModel::class.java]
                as MarchViewModel<QrCodeNotActiveState, QrCodeNotActiveAction, QrCodeNotActiveEffect>
    }

    private fun readBarcodeArgument(): String {
        // requireNotNull throws IllegalArgumentException when the dialog was created without the
        // barcode argument that showDialog sets.
        return requireNotNull(arguments?.getString("barcode"))
    }

    private fun dismissAndNotify(barcode: String) {
        // Dismisses first and only then tells the listener which barcode to recognise again.
        dismiss()
        actionListener?.onBarcodeConfirmed(barcode)
    }

    private fun close() {
        // Notifies before dismissing, which is the reverse of the order in dismissAndNotify.
        actionListener?.onCloseRequested()
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        // A null parent fails this check, so the dialog cannot be hosted directly by an activity.
        require(parent is ActionListener) { "$parent must implement ActionListener" }
        actionListener = parent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            QrCodeNotActiveScreenController(
                viewModel = viewModel,
                barcode = readBarcodeArgument(),
                onRepeatRecognize = { dismissAndNotify(it) },
                onClose = {
                    close()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: with 2400 px of screen height and a 100 px status bar, the limit is 1610, so an
        // 1800 px view peeks at 1610 and a 1200 px view at 1200.
        attachListener(listener = {
            // Peek height is capped at 70% of the screen height below the status bar
            val availableHeight = Resources.getSystem().displayMetrics.heightPixels -
                    view.context.getStatusBarHeight()
            val maxHeight = (availableHeight * 0.7).toInt()

            this.bottomSheetBehavior
                .peekHeight = view.measuredHeight.coerceAtMost(maxHeight)
        },
            onClose = {
                close()
            })
    }

    /**
     * Implemented by the parent fragment, which receives either a close request or the confirmed
     * barcode.
     */
    interface ActionListener {
        fun onCloseRequested()
        fun onBarcodeConfirmed(barcode: String)
    }
}
