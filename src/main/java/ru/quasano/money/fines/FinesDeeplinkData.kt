package ru.quasano.money.fines

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A fine to open from a deep link: the wallet screen receives it as an intent extra and hands it to
 * [openFineById]. With no [paymentParams] the fine is opened by [supplierBillId]; otherwise the
 * fines flow starts with those parameters.
 */
@Parcelize
data class FinesDeeplinkData(
    val supplierBillId: String,
    val paymentParams: Map<String, String>
) : Parcelable
