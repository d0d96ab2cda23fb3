/*
 * Parcelable holder of optional country, region, city and settlement names, any of which may be
 * null.
 */
package ru.quasano.money.payments.payment.receipts.selectCompany.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Wrapper for parcels for Region Details.
 */
@Parcelize
data class RegionDetailsWrapper(
    val country: String?,
    val region: String?,
    val city: String?,
    val settlement: String?
) : Parcelable {

    companion object
}
