/*
 * Stores payment parameters as a nested Bundle under one fixed extra key. Reads them back from an
 * Intent or a Bundle as a string map. A missing nested bundle reads as an empty map, not null.
 */
package payments.ui

import android.content.Intent
import android.os.Bundle
import extensions.fromMap
import extensions.toMap

private const val EXTRA_PAYMENT_PARAMS = "ru.quasano.money.extra.PAYMENT_PARAMS"

private fun readPaymentParams(bundle: Bundle?): Map<String, String> =
    bundle?.let { it.toMap() } ?: emptyMap()

fun Intent.getPaymentParamsFromIntent(): Map<String, String> =
    readPaymentParams(getBundleExtra(EXTRA_PAYMENT_PARAMS))

fun Bundle.getPaymentParamsFromBundle(): Map<String, String> =
    readPaymentParams(getBundle(EXTRA_PAYMENT_PARAMS))

fun Bundle.putPaymentParams(paymentParams: Map<String, String>) {
    putBundle(EXTRA_PAYMENT_PARAMS, fromMap(paymentParams))
}
