/*
 * Flattens a LinkedBankCardOption into a Parcel field by field and reads it back, nesting
 * parcelable wrappers for availability, monetary amounts, fee, card number and reward. write and
 * read must walk the same sequence of slots, or every later field is read from the wrong place.
 * Enums travel as their names and come back through valueOf, so renaming a constant breaks parcels
 * written before the rename. Each nested wrapper is read with its own class loader and then
 * unwrapped through value.
 */
package ru.quasano.money.payments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import paymentoptions.LinkedBankCardOption
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.BankCardType
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.model.parcelable.v4.FeeParcelable
import ru.quasano.money.payments.model.parcelable.v4.MonetaryAmountParcelable
import ru.quasano.money.payments.model.parcelable.v4.PaymentOptionAvailabilityParcelable

class LinkedBankCardOptionParcelable : BaseParcelable<LinkedBankCardOption> {

    companion object {
        @JvmField
        val CREATOR = LinkedBankCardOptionCreator()
    }

    constructor(linkedBankCardOption: LinkedBankCardOption) : super(linkedBankCardOption)

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : super(parcel)

    override fun read(source: Parcel): LinkedBankCardOption {
        // A null name means the optional enum was absent. An unknown name makes valueOf throw
        // IllegalArgumentException.
        val paymentMethodType = source.readString()?.let { PaymentMethodType.valueOf(it) }
        // requireNotNull throws IllegalArgumentException when the nested parcelable is missing.
        // checkNotNull throws IllegalStateException when the wrapper holds no value.
        val paymentAvailability = checkNotNull(
            requireNotNull(source.readParcelable<PaymentOptionAvailabilityParcelable>(PaymentOptionAvailabilityParcelable::class.java.classLoader)).value
        )
        // The list comes back untyped, so each element is cast to String before valueOf in the
        // constructor call below. A null list stays null.
        val confirmationTypes = source.readArrayList(String.javaClass.classLoader)
        // Read from the slot that write fills from value.charge.
        val amount = checkNotNull(requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader)).value)
        val fee = requireNotNull(source.readParcelable<FeeParcelable>(FeeParcelable::class.java.classLoader)).value
        val requirement = source.readString()?.let { IdentificationRequirement.valueOf(it) }
        // Read from the slot that write fills from value.amount, wrapped as a
        // MonetaryAmountParcelable.
        val limit = requireNotNull(source.readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader)).value
        val reward = source.readParcelable<LoyaltyProgramReward>(LoyaltyProgramReward::class.java.classLoader)
        val instrumentType = source.readString()?.let { InstrumentType.valueOf(it) }
        val title = checkNotNull(source.readString())
        val subtitle = source.readString()
        // The card type is mandatory: a null name fails here before valueOf is reached.
        val cardType = checkNotNull(source.readString()).let { BankCardType.valueOf(it) }
        val cardNumber = checkNotNull(requireNotNull(source.readParcelable<BankCardNumberParcelable>(BankCardNumberParcelable::class.java.classLoader)).value)
        return LinkedBankCardOption(
            paymentMethodType,
            paymentAvailability,
            confirmationTypes?.map { ConfirmationType.valueOf(it as String) },
            amount,
            fee,
            requirement,
            limit,
            reward,
            instrumentType,
            title,
            subtitle,
            cardType,
            cardNumber
        )
    }

    /**
     * Each optional enum is written as its name or as null, so that read can tell when it is
     * absent. The order of the slots here defines the parcel format that read mirrors.
     */
    override fun write(value: LinkedBankCardOption, dest: Parcel, flags: Int) {
        dest.writeString(value.paymentMethodType?.name)
        dest.writeParcelable(PaymentOptionAvailabilityParcelable(value.availability), flags)
        dest.writeList(value.confirmationTypes?.map { it.name })
        dest.writeParcelable(MonetaryAmountParcelable(value.charge), flags)
        dest.writeParcelable(FeeParcelable(value.fee), flags)
        dest.writeString(value.identificationRequirement?.name)
        dest.writeParcelable(MonetaryAmountParcelable(value.amount), flags)
        dest.writeParcelable(value.loyaltyProgramReward, flags)
        dest.writeString(value.instrumentType?.name)
        dest.writeString(value.title)
        dest.writeString(value.subtitle)
        dest.writeString(value.cardType.name)
        // The card number is nested as its own parcelable, which carries the prefix, suffix and
        // length.
        dest.writeParcelable(BankCardNumberParcelable(value.cardNumber), flags)
    }

    /**
     * @see Parcelable.Creator
     */
    class LinkedBankCardOptionCreator : Parcelable.Creator<LinkedBankCardOptionParcelable> {

        override fun createFromParcel(parcel: Parcel): LinkedBankCardOptionParcelable {
            return LinkedBankCardOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<LinkedBankCardOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
