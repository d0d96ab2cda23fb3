/*
 * Holds a target Fragment, its WebPaymentParams and a request code, all read-only.
 */
package webpayment

import androidx.fragment.app.Fragment
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams

class WebPaymentArgs(
    val target: Fragment,
    val params: WebPaymentParams,
    val requestCode: Int
)
