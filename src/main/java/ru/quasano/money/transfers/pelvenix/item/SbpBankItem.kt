/*
 * Sealed Parcelable parent of BankItem and HeaderItem, so one list can hold both.
 */
package ru.quasano.money.transfers.pelvenix.item

import android.os.Parcelable

sealed class SbpBankItem : Parcelable
