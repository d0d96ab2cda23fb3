/*
 * Defines a closed set of failure kinds, each a singleton that can pass through an Android Parcel.
 * Writing puts one marker int into the parcel, and reading consumes it and returns the same shared
 * instance, so identity checks on these objects still hold after a round trip.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import api.error.GenericFailure

public sealed class TorneNexFailure: GenericFailure(), Parcelable {
    public object TechnicalFailure: TorneNexFailure(), Parcelable {

        @Suppress("Unused")
        @JvmField
        public val CREATOR: Parcelable.Creator<TechnicalFailure> = object : Parcelable.Creator<TechnicalFailure> {
            override fun createFromParcel(parcel: Parcel): TechnicalFailure {
                // The value is discarded; reading it keeps the parcel position in step with the
                // int that writeToParcel wrote.
                parcel.readInt()
                return TechnicalFailure
            }

            override fun newArray(size: Int): Array<TechnicalFailure?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    public object NetworkConnectionFailure: TorneNexFailure(), Parcelable {

        @Suppress("Unused")
        @JvmField
        public val CREATOR: Parcelable.Creator<NetworkConnectionFailure> = object : Parcelable.Creator<NetworkConnectionFailure> {
            override fun createFromParcel(parcel: Parcel): NetworkConnectionFailure {
                parcel.readInt()
                return NetworkConnectionFailure
            }

            override fun newArray(size: Int): Array<NetworkConnectionFailure?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Both objects write the same value, so the parcel data alone does not tell them
            // apart; the CREATOR the reader uses decides the type.
            out.writeInt(1)
        }
    }
}
