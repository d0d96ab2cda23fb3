/*
 * Parcels a LoyaltyProgramOptionAvailability as an availability flag followed by an optional
 * reason name, and restores it in the same order.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte as readBooleanValue
import extensions.writeBooleanAsByte as writeBooleanValue
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.LoyaltyProgramOptionAvailability

class LoyaltyProgramOptionAvailabilityParcelable : BaseParcelable<LoyaltyProgramOptionAvailability> {
    constructor(loyaltyProgramOptionAvailability: LoyaltyProgramOptionAvailability): super(loyaltyProgramOptionAvailability)

    @Suppress("LocalVariableName")
    override fun read(source: Parcel): LoyaltyProgramOptionAvailability {
        // The flag is read with the aliased readBooleanAsByte helper, which pairs with
        // writeBooleanAsByte in write so both sides use the same encoding.
        val _available = source.readBooleanValue()
        // A null string means no reason; an unknown name makes valueOf throw
        // IllegalArgumentException.
        val _reason = source.readString()?.let { value -> LoyaltyProgramOptionAvailability.Reason.valueOf(value) }
        return LoyaltyProgramOptionAvailability(
            available = _available,
            reason = _reason
        )
    }

    /**
     * Writes the flag before the reason, and writes the reason as null when it is absent.
     */
    override fun write(value: LoyaltyProgramOptionAvailability, dest: Parcel, flags: Int) {
        dest.writeBooleanValue(value.available)
        dest.writeString(value.reason?.name)
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramOptionAvailabilityParcelable> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramOptionAvailabilityParcelable {
            return LoyaltyProgramOptionAvailabilityParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyProgramOptionAvailabilityParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
