/*
 * Runs a payment for a card issuance and, on success, returns the issuance id and payment id to
 * the caller as an OK result instead of showing a result screen. The issuance id arrives as an
 * intent extra written by createIntent and is read back in showPaymentResult.
 */
package ru.quasano.money.card.order.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.quasano.money.App
import ru.quasano.money.auth.AccountService
import ru.quasano.money.cards.order.coordinator.view.OrderCoordinatorFragment
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.payment.PaymentsActivity

class YmCardPaymentsActivity : PaymentsActivity() {
    override fun showPaymentResult(
        bonusesAmountSpent: String,
        balance: String,
        paymentId: String?,
        paymentFromWeb: PaymentFromWeb?,
        returnUrl: String?,
        primaryText: String?,
        walletScreen: Int?,
        contractTypeName: String?,
    ) {
        // The current account is refreshed only for an authorized user, and the refresh is
        // requested before the activity finishes.
        if (App.getAccountManager().isAuthorized) {
            // update current account
            AccountService.getCurrentAccountInfo(this)
        }
        // If the issuance id extra is missing, an empty string is used, so the result intent is
        // still built and returned.
        setResult(
            Activity.RESULT_OK,
            OrderCoordinatorFragment.createResultIntent(
                intent.getStringExtra("ru.quasano.money.extra.EXTRA_YM_CARD_ISSUANCE_ID") ?: "",
                paymentId
            )
        )
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            paymentParamsBundle: PaymentParamsBundle,
            issuanceId: String
        ) = Intent(context, YmCardPaymentsActivity::class.java).apply {
            putExtra("ru.quasano.money.extra.EXTRA_YM_CARD_ISSUANCE_ID", issuanceId)
            paymentParamsBundle.saveToIntent(this)
        }
    }
}
