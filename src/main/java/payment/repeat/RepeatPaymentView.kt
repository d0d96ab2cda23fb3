/*
 * Callbacks a screen implements to show repeat-payment options, with or without a scid, and to
 * navigate. It can open a fragment for a result under a title, id and requestCode, open a
 * transfer, take form state, and close or go back.
 */
package payment.repeat

import androidx.fragment.app.Fragment
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState
import ru.quasano.money.transfers.repository.TransferParamsBundle

interface RepeatPaymentView {

    fun showRepeatPaymentOptions(repeatPaymentOptions: List<RepeatPaymentOption>, paymentParameters: Map<String, String>)

    fun showRepeatPaymentOptionsForScid(
            repeatPaymentOptions: List<RepeatPaymentOption>,
            paymentParameters: Map<String, String>,
            scid: String?
    )

    fun close()

    fun openFragmentForResult(fragment: Fragment, title: String, id: String, requestCode: Int)

    fun openTransfer(transferParamsBundle: TransferParamsBundle)

    fun setPaymentParamsRepository(paymentParamsRepository: PaymentFormState)

    fun goBack()
}
