/*
 * Keeps the payment arguments in an Android Bundle, each property reading and writing its own key,
 * so the values last as long as the bundle. The option list is wrapped in PaymentOptionsParcelable
 * because a Bundle holds it as a parcelable.
 */
package app.payments.details

import android.os.Bundle
import paymentoptions.PaymentOption
import ru.quasano.money.payments.PaymentOptionsParcelable

class PaymentArgsBundle(val bundle: Bundle): PaymentArgs {

    override var tmxSessionId: String?
        get() = bundle.getString("tmxSessionId")
        set(value) { bundle.putString("tmxSessionId", value) }

    override var paymentOptions: List<PaymentOption>?
        get() {
            // An absent key gives a null parcelable and therefore a null list.
            val optionParcelable = bundle.getParcelable<PaymentOptionsParcelable>("paymentOptions")
            return optionParcelable?.value
        }
        set(value) {
            // Assigning null stores a null parcelable under the key, so the getter then returns
            // null.
            bundle.putParcelable("paymentOptions", value?.let { PaymentOptionsParcelable(it) })
        }

    override var paymentUrl: String?
        get() = bundle.getString("paymentUrl")
        set(value) { bundle.putString("paymentUrl", value) }

    override var description: String?
        get() = bundle.getString("desctription")
        set(value) { bundle.putString("desctription", value) }

    override var title: String?
        get() = bundle.getString("title")
        set(value) { bundle.putString("title", value) }

}
