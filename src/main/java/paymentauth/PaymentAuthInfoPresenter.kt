/*
 * Splits one PaymentAuthInfo across three views. The primary auth type goes to the message
 * presenter, the optional fallback type goes to the title presenter, and the input rules go to a
 * BonusConsumer as an InputSpec built from the keyboard type, answer length and repeat flag.
 */
package paymentauth

import android.text.InputType
import app.auth.injectors.BonusConsumer
import app.bonus.input.InputSpec
import ru.quasano.money.auth.model.KeyboardType
import ru.quasano.money.auth.model.PaymentAuthInfo

class PaymentAuthInfoPresenter(
    private val paymentAuthTypePresenter: PaymentAuthMessagePresenter,
    private val fallbackPaymentAuthTypePresenter: PaymentAuthTypeTitlePresenter,
    private val paymentAuthInfoView: BonusConsumer
) {

    fun present(paymentAuthInfo: PaymentAuthInfo) {
        paymentAuthTypePresenter.showMessage(paymentAuthInfo.type)
        fallbackPaymentAuthTypePresenter.showTitle(paymentAuthInfo.fallback)
        // The when over KeyboardType has no else branch, so any new KeyboardType value must get a
        // mapping here before the code compiles.
        paymentAuthInfoView.bind(
            InputSpec(
                inputType = when (paymentAuthInfo.type.keyboardType) {
                    // The text class is combined with the password variation bit, so the typed
                    // answer is masked. NUMBER uses the numeric class alone.
                    KeyboardType.TEXT_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    KeyboardType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                },
                answerLength = paymentAuthInfo.answerLength,
                repeatable = paymentAuthInfo.isRepeatAvailable
            )
        )
    }

}
