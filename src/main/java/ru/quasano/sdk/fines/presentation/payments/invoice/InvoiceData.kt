/*
 * Sealed parent type for data that can be passed when opening the invoice screen.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcelable

sealed class InvoiceData : Parcelable
