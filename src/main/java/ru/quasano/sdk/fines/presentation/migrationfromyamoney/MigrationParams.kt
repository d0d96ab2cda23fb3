/*
 * Carries two string maps, sts and drv, and an optional next screen name through a Bundle as a
 * Parcelable. writeToParcel and ParamsCreator must keep the same order: each map as its size
 * followed by key-value pairs, sts before drv, then nextScreen. equals and hashCode compare all
 * three fields.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney

import android.os.Parcel
import android.os.Parcelable

internal class MigrationParams(
        val sts: Map<String, String>,
        val drv: Map<String, String>,
        val nextScreen: String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MigrationParams

        if (sts != other.sts) return false
        if (drv != other.drv) return false
        if (nextScreen != other.nextScreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sts.hashCode()
        result = 31 * result + drv.hashCode()
        result = 31 * result + (nextScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MigrationParams(sts=$sts, drv=$drv, nextScreen=$nextScreen)"
    }

    /**
     * For sts {a=1}, an empty drv and a null nextScreen, the parcel holds 1, a, 1, 0, null in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        with(sts) {
            writeInt(size)
            for ((key, value) in entries) {
                writeString(key)
                writeString(value)
            }
        }
        with(drv) {
            writeInt(size)
            for ((key, value) in entries) {
                writeString(key)
                writeString(value)
            }
        }
        writeString(nextScreen)
    }

    internal class ParamsCreator : Parcelable.Creator<MigrationParams> {

        override fun createFromParcel(source: Parcel): MigrationParams {
            return MigrationParams(
                    with(source) {
                        (1..readInt()).associateTo(mutableMapOf<String, String>()) { readString()!! to readString()!! }
                    },
                    with(source) {
                        (1..readInt()).associateTo(mutableMapOf<String, String>()) { readString()!! to readString()!! }
                    },
                    source.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MigrationParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigrationParams> = ParamsCreator()
    }

}
