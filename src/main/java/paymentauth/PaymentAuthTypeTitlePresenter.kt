/*
 * Shows the fallback auth type's title inside a formatted fallback string. With no fallback it
 * binds a TextAnswer holding null.
 */
package paymentauth

import android.content.Context
import app.auth.injectors.ArticleConsumer
import app.auth2.AuthStrings
import app.bonus.input.TextAnswer
import ru.quasano.money.auth.model.PaymentAuthType

class PaymentAuthTypeTitlePresenter(private val context: Context, private val view: ArticleConsumer) {

    fun showTitle(paymentAuthType: PaymentAuthType?) {
        // The fallback title resource acts as a format string, with the fallback type's own title
        // as its only argument.
        view.bind(TextAnswer(paymentAuthType?.let {
            context.getString(AuthStrings.paymentAuthFallbackTitle, context.getString(it.titleResId))
        }))
    }

}
