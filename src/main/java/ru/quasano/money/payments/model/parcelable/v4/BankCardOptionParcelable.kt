/*
 * Parcels a BankCardOption by writing its fields in a fixed order and reading them back in that
 * order. Enums travel as name strings and are restored with valueOf. Nested values travel inside
 * the availability, monetary amount and fee parcelable wrappers. read and write must stay in
 * lockstep, so any new field goes at the same position on both sides.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import paymentoptions.BankCardOption
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.PaymentMethodType
import android.os.Parcelable

class BankCardOptionParcelable : BaseParcelable<BankCardOption> {
    constructor(bankCardOption: BankCardOption) : super(bankCardOption)

    @Suppress("LocalVariableName")
    override fun read(source: Parcel): BankCardOption {
        // A null string gives a null type; a name not in PaymentMethodType makes valueOf throw
        // IllegalArgumentException.
        val _type = source.readString()?.let { value -> PaymentMethodType.valueOf(value) }
        // Both the wrapper and its value are required here; if either is missing, reading throws
        // instead of producing a partial option.
        val _availability = checkNotNull(
            requireNotNull(source.readParcelable<PaymentOptionAvailabilityParcelable>(PaymentOptionAvailabilityParcelable::class.java.classLoader))
                .value
        )
        // A null list written by writeList reads back as null, which leaves confirmationTypes
        // null; otherwise each name is mapped back with valueOf below.
        val _confirmationTypes = source.readArrayList(String.javaClass.classLoader)
        // This amount fills charge, and _totalAmount below fills amount, matching the order in
        // write.
        val _amount = checkNotNull(
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        )
        // For the fee and the total amount only the wrappers are required; the values they hold
        // are not null-checked.
        val _fee = requireNotNull(source.readParcelable<FeeParcelable>(FeeParcelable::class.java.classLoader))
            .value
        val _requirement =
            source.readString()?.let { value -> IdentificationRequirement.valueOf(value) }
        val _totalAmount =
            requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader))
                .value
        // The reward is written directly as a parcelable and may read back as null.
        val _reward =
            source.readParcelable<LoyaltyProgramReward>(LoyaltyProgramReward::class.java.classLoader)
        return BankCardOption(
            paymentMethodType = _type,
            availability = _availability,
            confirmationTypes = _confirmationTypes?.map { ConfirmationType.valueOf(it as String) },
            charge = _amount,
            fee = _fee,
            identificationRequirement = _requirement,
            amount = _totalAmount,
            loyaltyProgramReward = _reward
        )
    }

    override fun write(value: BankCardOption, dest: Parcel, flags: Int) {
        dest.writeString(value.paymentMethodType?.name)
        dest.writeParcelable(PaymentOptionAvailabilityParcelable(value.availability), flags)
        dest.writeList(value.confirmationTypes?.map { it.name })
        dest.writeParcelable(MonetaryAmountParcelable(value.charge), flags)
        dest.writeParcelable(FeeParcelable(value.fee), flags)
        dest.writeString(value.identificationRequirement?.name)
        dest.writeParcelable(MonetaryAmountParcelable(value.amount), flags)
        dest.writeParcelable(value.loyaltyProgramReward, flags)
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<BankCardOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): BankCardOptionParcelable {
            return BankCardOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<BankCardOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
