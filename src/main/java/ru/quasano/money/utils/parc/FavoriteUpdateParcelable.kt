package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import api.methods.FavoriteUpdateResult
import ru.quasano.money.client.api.SimpleStatus
import ru.quasano.money.core.errors.Error
import ru.quasano.money.core.utils.parc.BaseParcelable

/**
 * Parcelable wrapper of the result of renaming a favorite operation, delivered by FavoriteService.
 */
class FavoriteUpdateParcelable : BaseParcelable<FavoriteUpdateResult> {

    constructor(result: FavoriteUpdateResult) : super(result)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Field order must match write: status, then the error, which may be null.
     */
    override fun read(source: Parcel) = FavoriteUpdateResult(
        source.readSerializable() as SimpleStatus,
        source.readSerializable() as? Error
    )

    override fun write(value: FavoriteUpdateResult, dest: Parcel, flags: Int) {
        dest.writeSerializable(value.status)
        dest.writeSerializable(value.error)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteUpdateParcelable> {
        override fun createFromParcel(parcel: Parcel): FavoriteUpdateParcelable = FavoriteUpdateParcelable(parcel)
        override fun newArray(size: Int): Array<FavoriteUpdateParcelable?> = arrayOfNulls(size)
    }
}
