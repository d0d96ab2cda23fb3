/*
 * Parcels a LoyaltyInfo as an enabled flag stored in a byte, followed by a typed list of options.
 * Each option is wrapped in LoyaltyProgramOptionParcelable, so the layout of a single option is
 * kept in that class.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import paymentoptions.LoyaltyInfo
import ru.quasano.money.core.utils.parc.BaseParcelable

internal class LoyaltyProgramOptionsParcelable : BaseParcelable<LoyaltyInfo> {
    constructor(loyaltyProgramOptions: LoyaltyInfo?) : super(loyaltyProgramOptions)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * createTypedArrayList rebuilds each element through LoyaltyProgramOptionParcelable.CREATOR. A
     * null list, or an element without a value, makes the read throw instead of returning a
     * partial LoyaltyInfo.
     */
    override fun read(source: Parcel): LoyaltyInfo {
        return LoyaltyInfo(
            enabled = source.readBooleanAsByte(),
            options = requireNotNull(
                source.createTypedArrayList(LoyaltyProgramOptionParcelable.CREATOR)?.map { checkNotNull(it.value) }
            )
        )
    }

    override fun write(value: LoyaltyInfo, dest: Parcel, flags: Int) {
        value?.let {
            it.run {
                dest.writeBooleanAsByte(enabled)
                // The list keeps element order, so options are read back in the order they were
                // written.
                dest.writeTypedList(options.map { option -> LoyaltyProgramOptionParcelable(option) })
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramOptionsParcelable> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramOptionsParcelable {
            return LoyaltyProgramOptionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyProgramOptionsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
