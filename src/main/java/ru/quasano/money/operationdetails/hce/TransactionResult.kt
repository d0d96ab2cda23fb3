/*
 * Parcelable payment outcome passed in HceResultFragment arguments; the presenter treats hasAmount
 * as success.
 */
package ru.quasano.money.operationdetails.hce

import android.os.Parcelable
import androidx.annotation.StringRes

interface TransactionResult : Parcelable {

    @get:StringRes
    val titleRes: Int
    val isSuccessful: Boolean
    val hasAmount: Boolean

    fun getTransactionId(): String
    fun getAmount(): CharSequence?
}
