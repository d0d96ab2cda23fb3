/*
 * Bottom sheet about renewing points, with a legal-terms link and a button that closes it.
 * webManager and applicationConfig are public lateinit fields that must be assigned before the
 * terms link is clicked. onViewCreated binds the link and button, attaches their click handlers,
 * then sets the peek height. showDialog keeps at most one instance under TAG per FragmentManager.
 */
package ru.quasano.money.zalbeVel.bonuses.presentation

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import app.remoteconfig.RemoteConfigProvider
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import app.resources.third.UrlOpener

@StabilityInferred(parameters = 0)
class RenewPointsBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    /**
     * Assigned from outside the class; reading either field before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webManager: UrlOpener
    lateinit var applicationConfig: RemoteConfigProvider

    private lateinit var legalTermsView: TextBodyView
    private lateinit var clearBtn: PrimaryButtonView

    private fun onLegalTermsClick(view: View) {
        // Does nothing when no legal-terms value is configured; otherwise it is opened through
        // openInternal with this fragment's context.
        applicationConfig.settings.loyaltyLegalTerms?.let {
            webManager.openInternal(requireContext(), it)
        }
    }

    /**
     * The view argument is unused; the button just dismisses the sheet.
     */
    private fun onClearClick(view: View) {
        dismiss()
    }

    private fun updatePeekHeight() {
        context?.let { context ->
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels - context.getStatusBarHeight()
            // Same rule as the history sheet: 60 percent of the screen height minus the status
            // bar, e.g. (2000 − 100) × 60 / 100 = 1140.
            bottomSheetBehavior.peekHeight = screenHeight * 60.coerceIn(0, 100) / 100
        }
    }

    private fun initViews() {
        legalTermsView.setOnClickListener { onLegalTermsClick(it) }
        clearBtn.setOnClickListener { onClearClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.renew_points_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        legalTermsView = view.findViewById(R.id.legal_terms)
        clearBtn = view.findViewById(R.id.clear)

        initViews()
        updatePeekHeight()
    }

    companion object {
        private val TAG: String = RenewPointsBottomSheetDialog::class.java.simpleName

        private fun findDialog(manager: FragmentManager): RenewPointsBottomSheetDialog? =
            manager.findFragmentByTag(TAG) as RenewPointsBottomSheetDialog?

        fun showDialog(manager: FragmentManager): RenewPointsBottomSheetDialog {
            // An existing sheet under TAG is returned instead of showing a second one.
            var dialog = findDialog(manager)
            if (dialog == null) {
                dialog = RenewPointsBottomSheetDialog()
                dialog.show(manager, TAG)
            }
            return dialog
        }
    }
}
