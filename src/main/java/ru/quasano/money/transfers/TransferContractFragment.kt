package ru.quasano.money.transfers

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import io.you.money.R
import links.openUrl
import ru.quasano.money.contacts.view.TransferConfirmationView
import ru.quasano.money.core.view.SbpBrandingView
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

class TransferContractFragment {

    class DefaultConfirmationListener(
        private val fragment: TransferContractFragment,
        private val dialog: YmNonClosableDialog,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onNegativeClick() {
            // Declining ends the whole host activity, not just the dialog.
            dialog.activity?.finish()
        }

        override fun onPositiveClick() {
            // Accepting returns to input by showing the keyboard.
            fragment.presenter.showKeyboard()
        }
    }

    internal object DismissAnonymousRecipientDialogAction : (Dialog) -> Unit {

        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    internal class PersonalInfoRequiredListener(
        private val fragment: TransferContractFragment,
        private val alertDialog: YmAlertDialog
    ) : YmAlertDialog.AlertDialogListener {

        override fun onNegativeClick() {
            alertDialog.dialog?.dismiss()
        }

        override fun onPositiveClick() {
            // Accepting here leaves the screen through the presenter's back handling. Declining
            // only closes the alert.
            fragment.presenter.onBackPressed()
        }
    }

    internal class ErrorNoticeAction(private val action: () -> Unit) : () -> Unit {

        override fun invoke() {
            runAction()
        }

        private fun runAction() {
            action()
        }
    }

    internal class OpenTermsAction(
        private val view: TransferConfirmationView,
        private val url: String
    ) : () -> Unit {

        override fun invoke() {
            runOpenTerms()
        }

        private fun runOpenTerms() {
            // Nothing opens when the view has no context.
            view.context?.openUrl(url)
        }
    }

    internal object ShowProgressAction : (FragmentManager) -> ProgressDialog {

        override fun invoke(manager: FragmentManager): ProgressDialog {
            return ProgressDialog.show(manager)
        }
    }

    internal object ProgressSuccessAction : (FragmentManager) -> Unit? {

        override fun invoke(manager: FragmentManager): Unit? {
            val progressDialog = ProgressDialog.find(manager)
            // Null when no progress dialog is present. The success state is then not shown.
            return progressDialog?.showSuccess()
        }
    }

    internal class DelayedProgressDismissal(
        private val delay: Long
    ) : (FragmentManager) -> Boolean? {

        /**
         * Returns null when no progress dialog is found or it has no view yet. In that case
         * nothing is scheduled and the dialog is not dismissed.
         */
        override fun invoke(manager: FragmentManager): Boolean? {
            val progressDialog = ProgressDialog.find(manager)
            progressDialog?.showFailure()
            // the failure state stays visible for the given delay before the dialog is dismissed
            return progressDialog?.view?.postDelayed({ dismissProgressFragment(manager) }, delay)
        }

        companion object {
            /**
             * The dialog is looked up again when the delay ends, so this does nothing if it was
             * already removed. Allowing state loss lets the dismissal run even after the fragment
             * manager has saved its state.
             */
            private fun dismissProgressFragment(manager: FragmentManager) {
                ProgressDialog.find(manager)?.dismissAllowingStateLoss()
            }
        }
    }

    internal object HideProgressAction : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            hideProgressDialog(manager)
        }

        private fun hideProgressDialog(manager: FragmentManager) {
            ProgressDialog.hide(manager)
        }
    }

    class CallbackDialogListener(
        private val alertDialog: YmAlertDialog,
        private val action: (Dialog) -> Unit,
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            // The action only runs while the alert still holds a dialog. Otherwise the click is
            // ignored.
            alertDialog.dialog?.let { dialog -> action(dialog) }
        }

        override fun onNegativeClick() {
            // Declining here hides the add-funds flow instead of closing the alert.
            fragment.hideAddFunds()
        }
    }

    internal class SbpConfirmationDialogAction(
        private val title: String?,
        private val message: String?,
        private val fragment: TransferContractFragment
    ) : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            showConfirmationDialog(manager)
        }

        private fun showConfirmationDialog(manager: FragmentManager) {
            // Positive is "yes" and negative is "no". SbpConfirmationListener maps them to
            // starting progress or going back to the editor.
            val content = YmAlertDialog.DialogContent(
                title,
                message,
                fragment.resources.getString(R.string.yes),
                fragment.resources.getString(R.string.no)
            )
            val dialog = YmNonClosableDialog.getInstance(manager, content)
            dialog.attachListener(SbpConfirmationListener(fragment))

            // The guard keeps a dialog that is already on screen from being shown a second time.
            // The listener above is attached in both cases, so the current instance still answers
            // clicks.
            if (dialog.dialog?.isShowing != true) {
                val context = fragment.requireContext()
                val sbpBrandingView = SbpBrandingView(context)
                    .apply {
                        setLabelText(context.getString(R.string.transfer_process_sbp_branding_text))
                    }
                // The branding view is set before show so it is part of the dialog when it first
                // appears.
                dialog.setAdditionalContentView(sbpBrandingView)
                dialog.show(manager)
            }
        }
    }

    internal class SbpConfirmationListener(
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            // Confirming SBP hands control to the presenter, which starts the progress state.
            fragment.presenter.showProgress()
        }

        override fun onNegativeClick() {
            // Declining the SBP confirmation sends the user back to the recipient editor with SBP
            // turned off.
            fragment.showSbpRecipientEditor(viaSbp = false)
        }
    }

    internal class SbpErrorDialogAction(
        private val message: String?,
        private val fragment: TransferContractFragment
    ) : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            showSbpErrorDialog(manager)
        }

        private fun showSbpErrorDialog(manager: FragmentManager) {
            val content = YmAlertDialog.DialogContent(
                null,
                message,
                fragment.resources.getString(R.string.button_close)
            )
            val dialog = YmNonClosableDialog.getInstance(manager, content)
            dialog.attachListener(SbpErrorListener(fragment))

            if (dialog.dialog?.isShowing != true) {
                dialog.show(manager)
            }
        }
    }

    internal class SbpErrorListener(
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            // Closing the SBP error also returns to the editor with SBP turned off, the same as
            // declining the confirmation.
            fragment.showSbpRecipientEditor(viaSbp = false)
        }
    }

    internal object DismissRecipientOverflowDialogAction : (Dialog) -> Unit {

        override fun invoke(dialog: Dialog) {
            dismissDialog(dialog)
        }

        private fun dismissDialog(dialog: Dialog) {
            dialog.dismiss()
        }
    }
}
