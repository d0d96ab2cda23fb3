/*
 * Shows a showcase payment form for a card issuance and hands the payment itself to
 * YmCardPaymentsActivity. The issuance id is copied from this activity's intent into the payment
 * activity's intent. When that activity returns RESULT_OK, its result data is passed unchanged to
 * this activity's caller and this activity finishes.
 */
package ru.quasano.money.card.order.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ru.quasano.money.core.api.ApiRequest
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.showcase.model.ShowcaseReference

class YmCardShowcasePaymentActivity : ShowcasePaymentsActivity() {

    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(this@YmCardShowcasePaymentActivity, it)
    }

    private fun handleResult(activity: YmCardShowcasePaymentActivity, result: ActivityResult) {
        // Any other result code, such as a cancel, leaves this activity open and sets no result.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.data)
            activity.finish()
        }
    }

    override fun openPayment(bundle: PaymentParamsBundle) {
        resultLauncher.launch(
            YmCardPaymentsActivity.createIntent(
                this,
                bundle,
                intent.getStringExtra("ru.quasano.money.extra.EXTRA_YM_CARD_ISSUANCE_ID") ?: ""
            )
        )
    }

    /**
     * Only the payment params bundle is written to outState. When it is null, outState is left as
     * passed in.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) = paymentParamsBundle?.saveToBundle(outState) ?: Unit

    companion object {

        fun createIntent(
            context: Context,
            url: String,
            params: Map<String, String>,
            format: ShowcaseReference.Format?,
            issuanceId: String
        ) = Intent(
                context, YmCardShowcasePaymentActivity::class.java
            ).putExtra("ru.quasano.money.extra.ARGUMENTS", ShowcaseFragment.createUrlMethodArguments(url, ApiRequest.Method.GET, params))
                .putExtra("ru.quasano.money.extra.FORMAT", format)
                .putExtra("ru.quasano.money.extra.EXTRA_YM_CARD_ISSUANCE_ID", issuanceId)
    }
}
