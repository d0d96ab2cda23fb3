/*
 * Describes one payment authentication step and stores the repeat moment as absolute epoch
 * milliseconds. The public constructor turns a delay in seconds into that moment. The parcel
 * carries the moment itself, so the countdown resumes unchanged after unparceling.
 */
package ru.quasano.money.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * secondsUntilRepeat truncates toward zero and goes negative once the moment has passed: if
 * repeatAt is 30 000 ms ahead, 10.5 s later it reads 19.
 */
class PaymentAuthInfo private constructor(
    val type: PaymentAuthType,
    val fallback: PaymentAuthType?,
    /*nullable*/
    val answerLength: Int?,
    /*epoch milliseconds, 0 if not set*/
    private val repeatAt: Long
) : Parcelable {
    /*in seconds*/
    val secondsUntilRepeat: Int
        get() = ((repeatAt - System.currentTimeMillis()) / 1000).toInt()

    /**
     * This is true whenever a delay was given, even a delay of 0 or one that has already elapsed,
     * so it does not mean the repeat time has come.
     */
    val isRepeatAvailable: Boolean
        get() = repeatAt != 0L

    constructor(
        type: PaymentAuthType,
        fallback: PaymentAuthType?,
        answerLength: Int?,
        /*in seconds*/
        secondsBeforeRepeat: Int?
    ) : this(
        type,
        fallback,
        answerLength,
        /*in milliseconds*/
        if (secondsBeforeRepeat != null) System.currentTimeMillis() + secondsBeforeRepeat * 1000L else 0L
    )

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PaymentAuthType,
        parcel.readSerializable() as PaymentAuthType?,
        parcel.readSerializable() as Int?,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(type)
        parcel.writeSerializable(fallback)
        parcel.writeSerializable(answerLength)
        parcel.writeLong(repeatAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentAuthInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentAuthInfo {
            return PaymentAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAuthInfo?> {
            return arrayOfNulls(size)
        }
    }
}
