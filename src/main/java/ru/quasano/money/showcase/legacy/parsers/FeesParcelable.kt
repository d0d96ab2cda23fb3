/*
 * Lets ShowcaseFees travel through an Android Parcel by wrapping it in BaseParcelable, which
 * drives the read and write calls. The service and counterparty amounts go in as Serializable
 * BigDecimals, either of which may be null. CREATOR rebuilds the wrapper from a parcel through the
 * Parcel constructor.
 */
package ru.quasano.money.showcase.legacy.parsers

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.showcase.legacy.ShowcaseFees

class FeesParcelable : BaseParcelable<ShowcaseFees> {
    constructor(fees: ShowcaseFees) : super(fees)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The first value read is the one write stored from service, so both methods must keep the
     * same order.
     */
    override fun read(source: Parcel) = ShowcaseFees(
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal?
    )

    /**
     * Only a present value comes here; BaseParcelable writes the flag that marks a null one.
     */
    override fun write(value: ShowcaseFees, dest: Parcel, flags: Int) {
        dest.writeSerializable(value.service)
        dest.writeSerializable(value.counterparty)
    }

    companion object CREATOR : Parcelable.Creator<FeesParcelable> {
        override fun newArray(size: Int): Array<FeesParcelable?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FeesParcelable {
            return FeesParcelable(parcel)
        }
    }
}
