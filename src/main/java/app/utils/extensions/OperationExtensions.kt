/*
 * Repeatable only when the pattern is phone top-up or mobile and its payment parameters are
 * supported.
 */
package app.utils.extensions

import callador.ShowcaseReferenceUtils
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.OperationExtensions

val Operation.canRepeat
    get() =
        (ShowcaseReferenceUtils.isPhoneTopupOrMobile(patternId)
                && OperationExtensions.isPaymentParametersSupported(paymentParameters))
