/*
 * Flattens a LoyaltyProgramOption into a Parcel and rebuilds it, field by field in a fixed order:
 * the type's enum name, a nested availability parcelable, then three decimals for amount,
 * minAmount and maxAmount. read must take fields in exactly the order write emits them, because a
 * Parcel is read sequentially and one shifted read would misread every later field.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import paymentoptions.LoyaltyProgramOption
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.core.utils.parc.ParcelDecimals
import ru.quasano.money.payments.api.model.LoyaltyProgramType

internal class LoyaltyProgramOptionParcelable : BaseParcelable<LoyaltyProgramOption> {
    constructor(loyaltyProgramOption: LoyaltyProgramOption) : super(loyaltyProgramOption)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Fails fast on a corrupt or mismatched parcel. A null type string throws
     * IllegalStateException, and an unknown enum name makes valueOf throw. A missing nested
     * availability parcelable, or one holding no value, also throws, so the option is never built
     * partly.
     */
    override fun read(source: Parcel): LoyaltyProgramOption {
        return LoyaltyProgramOption(
            type = LoyaltyProgramType.valueOf(checkNotNull(source.readString())),
            availability = checkNotNull(
                requireNotNull(
                    source.readParcelable<LoyaltyProgramOptionAvailabilityParcelable>(LoyaltyProgramOptionAvailabilityParcelable::class.java.classLoader)
                ).value
            ),
            amount = ParcelDecimals.readDecimal(source),
            minAmount = ParcelDecimals.readDecimal(source),
            maxAmount = ParcelDecimals.readDecimal(source),
        )
    }

    override fun write(value: LoyaltyProgramOption, dest: Parcel, flags: Int) {
        value.let {
            it.run {
                dest.writeString(type.name)
                dest.writeParcelable(LoyaltyProgramOptionAvailabilityParcelable(availability), flags)
                ParcelDecimals.writeDecimal(dest, amount)
                ParcelDecimals.writeDecimal(dest, minAmount)
                ParcelDecimals.writeDecimal(dest, maxAmount)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramOptionParcelable {
            return LoyaltyProgramOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyProgramOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
