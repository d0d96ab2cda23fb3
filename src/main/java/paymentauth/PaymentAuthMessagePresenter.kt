/*
 * Resolves a PaymentAuthType's title and message string resources and binds them to a CardConsumer
 * as one CardViewModel.
 */
package paymentauth

import android.content.Context
import app.auth.injectors.CardConsumer
import app.bonus.input.CardViewModel
import ru.quasano.money.auth.model.PaymentAuthType

class PaymentAuthMessagePresenter(
    private val context: Context,
    private val view: CardConsumer
) {

    fun showMessage(paymentAuthType: PaymentAuthType) {
        // Only the title is capitalized. Its first character is upper-cased, so "sms code" becomes
        // "Sms code", and an empty string stays empty.
        view.bind(
            CardViewModel(
                title = context.getString(paymentAuthType.titleResId)
                    .capitalize(), message = context.getString(paymentAuthType.messageResId)
            )
        )
    }

}
