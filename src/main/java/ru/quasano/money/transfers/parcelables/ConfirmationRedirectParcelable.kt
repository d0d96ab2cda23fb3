/*
 * Carries a ConfirmationRedirect across a Parcel. It writes the confirmation type as a
 * Serializable, then the confirmation URL as a string, then retryAfter as an int, and reads them
 * back in that same order. CREATOR rebuilds the wrapper through the Parcel constructor.
 */
package ru.quasano.money.transfers.parcelables

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.transfers.api.model.ConfirmationType
import app.transfer.model.ConfirmationRedirect

class ConfirmationRedirectParcelable : BaseParcelable<ConfirmationRedirect> {
    constructor(data: ConfirmationRedirect?) : super(data)
    constructor(`in`: Parcel) : super(`in`)

    /**
     * The read order must mirror write(). Swapping any two steps would make each later read pick
     * up the wrong bytes.
     */
    override fun read(source: Parcel): ConfirmationRedirect {
        val type = source.readSerializable() as ConfirmationType
        // If the URL reads back as null, restoring fails with IllegalStateException instead of
        // building a redirect without a URL.
        val confirmationUrl = source.readString()
            ?: throw IllegalStateException("confirmationUrl is null")
        val retryAfter = source.readInt()
        return ConfirmationRedirect(type, confirmationUrl, retryAfter)
    }

    override fun write(value: ConfirmationRedirect, dest: Parcel, flags: Int) {
        // A null value never gets here: BaseParcelable writes only its null flag for it.
        dest.writeSerializable(value.type)
        dest.writeString(value.confirmationUrl)
        dest.writeInt(value.retryAfter)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationRedirectParcelable> {
        override fun createFromParcel(parcel: Parcel): ConfirmationRedirectParcelable {
            return ConfirmationRedirectParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmationRedirectParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
