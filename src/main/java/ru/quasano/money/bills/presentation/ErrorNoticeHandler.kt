/*
 * Shows error notices as a message on the host activity's content view, overriding
 * NoticeDialogHandler; the activity is read from the scanner fragment each time a notice appears.
 */
package ru.quasano.money.bills.presentation

import androidx.fragment.app.FragmentActivity
import core.actions.NoticeDialogHandler
import errors.notices.ErrorResult
import ru.quasano.money.core.extensions.getContentView
import ru.evtatia.sdk.gui.utils.notice.showMessage

internal class ErrorNoticeHandler(private val fragment: BillBarcodeScannerFragment, activity: FragmentActivity)
    : NoticeDialogHandler(activity) {
    override fun showNotice(bundle: ErrorResult) {
        val view = fragment.requireActivity().getContentView()
        view.showMessage(bundle.notice.message).show()
    }
}
