/*
 * Kotlin callers can write these calls as receiver methods. Each function only delegates, so reads
 * must still follow the matching writes in the same order.
 */
package ru.quasano.money.core.utils.parc

import android.os.Parcel
import datetime.DateTime
import java.math.BigDecimal

/**
 * Extension forms of [ParcelDecimals]; both write the same data.
 */
fun Parcel.writeDecimal(value: BigDecimal?) = ParcelDecimals.writeDecimal(this, value)

fun Parcel.readDecimal(): BigDecimal? = ParcelDecimals.readDecimal(this)

fun Parcel.writeDateTime(value: DateTime?) = ParcelDecimals.writeDateTime(this, value)

fun Parcel.readDateTime(): DateTime? = ParcelDecimals.readDateTime(this)
