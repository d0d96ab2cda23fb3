/*
 * Hosts the screen that shows a me2me transfer's status details. Callers build its launch intent
 * with createIntent, which writes the transfer token, amount, participant SBP bank, status,
 * message and history id as extras under fixed string keys. onCreate only sets the
 * me2me_status_details layout, so the screen's content comes from that layout.
 */
package ru.quasano.money.transfers.me2me.statusDetails.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferStatus
import transfer.ui.R
import ui.theme.BaseThemedActivity

class Me2MeStatusDetailsActivity : BaseThemedActivity() {

    companion object {

        /**
         * message and transferHistoryId are nullable but are always put, so their keys are present
         * even when the value is null.
         */
        fun createIntent(
            context: Context,
            transferToken: String,
            monetaryAmount: MonetaryAmount,
            participantSbpBank: SbpBank,
            transferStatus: TransferStatus,
            message: String?,
            transferHistoryId: String?
        ): Intent {
            return Intent(context, Me2MeStatusDetailsActivity::class.java).apply {
                putExtra("ru.quasano.money.extra.TRANSFER_TOKEN", transferToken)
                putExtra("ru.quasano.money.extra.MONETARY_AMOUNT", monetaryAmount)
                putExtra("ru.quasano.money.extra.PARTICIPANT_SPB_BANK", participantSbpBank)
                putExtra("ru.quasano.money.extra.TRANSFER_STATUS", transferStatus)
                putExtra("ru.quasano.money.extra.MESSAGE", message)
                putExtra("ru.quasano.money.extra.EXTRA_TRANSFER_HISTORY_ID", transferHistoryId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.me2me_status_details)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's Up button is sent to the back dispatcher so it behaves like Back; the
        // superclass result is returned in every case.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
