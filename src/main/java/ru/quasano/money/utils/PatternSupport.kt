/*
 * Checks whether a pattern can be repeated and maps a pattern id to its scid through
 * ShowcaseReferenceUtils.
 */
package ru.quasano.money.utils

import callador.ShowcaseReferenceUtils
import payment.repeat.PaymentPatternChecker

internal class PatternSupport : PaymentPatternChecker {
    override fun validatePattern(patternId: String, paymentParameters: Map<String, String>): Boolean =
            ShowcaseReferenceUtils.isPhoneTopupOrMobile(patternId) && OperationExtensions.isPaymentParametersSupported(paymentParameters)

    /**
     * toLong throws NumberFormatException for a non-numeric patternId; nothing here catches it.
     */
    override fun getPatternScid(patternId: String): String =
            ShowcaseReferenceUtils.replaceIfListed(patternId.toLong()).toString()
}
