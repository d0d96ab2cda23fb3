/*
 * Converts a WalletOption to and from an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. Nested values such as availability, amounts, fee and
 * loyalty options go through their own parcelable wrappers. Enums travel as their names, and the
 * save option type travels as a Serializable. read and write must stay in step: adding, removing
 * or reordering a field on one side shifts every later read. The CREATOR companion lets the
 * platform rebuild an instance through the Parcel constructor.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable

import paymentoptions.WalletOption

import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.api.model.SavePaymentMethodOptionType

class WalletOptionParcelable : BaseParcelable<WalletOption> {

    constructor(walletOption: WalletOption) : super(walletOption)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Rebuilds the option field by field in the exact order write used. Nullable enums come back
     * null when a null name was written, and an unknown name makes valueOf throw. For wrapped
     * required values, requireNotNull throws IllegalArgumentException when the wrapper is missing,
     * and checkNotNull throws IllegalStateException when the wrapper holds no value.
     */
    override fun read(source: Parcel): WalletOption {
        return WalletOption(
            paymentMethodType = source.readString()?.let { PaymentMethodType.valueOf(it) },
            availability = checkNotNull(
                requireNotNull(
                    source.readParcelable<PaymentOptionAvailabilityParcelable>(
                        PaymentOptionAvailabilityParcelable::class.java.classLoader
                    )
                ).value
            ),
            confirmationTypes = source.readArrayList(String.javaClass.classLoader)?.map { value ->
                ConfirmationType.valueOf(value as String)},
            charge = checkNotNull(
                requireNotNull(
                    source.readParcelable<MonetaryAmountParcelable>(
                        MonetaryAmountParcelable::class.java.classLoader
                    )
                ).value
            ),
            fee = requireNotNull(source.readParcelable<FeeParcelable>(FeeParcelable::class.java.classLoader)).value,
            identificationRequirement = source.readString()?.let {
                IdentificationRequirement.valueOf(it)
            },
            amount = requireNotNull(
                source.readParcelable<MonetaryAmountParcelable>(
                    MonetaryAmountParcelable::class.java.classLoader
                )
            ).value,
            loyaltyProgramReward = source.readParcelable(LoyaltyProgramReward::class.java.classLoader),
            instrumentType = source.readString()?.let { InstrumentType.valueOf(it) },
            linkedPhoneNumber = checkNotNull(source.readString()),
            balance = checkNotNull(
                requireNotNull(
                    source.readParcelable<MonetaryAmountParcelable>(
                        MonetaryAmountParcelable::class.java.classLoader
                    )
                ).value
            ),
            loyaltyInfo = requireNotNull(
                source.readParcelable<LoyaltyProgramOptionsParcelable>(
                    LoyaltyProgramOptionsParcelable::class.java.classLoader
                )
            ).value,
            savePaymentMethodOptionType = source.readSerializable() as? SavePaymentMethodOptionType
        )
    }

    /**
     * The write order here is the read order in read; both must change together.
     */
    override fun write(value: WalletOption, dest: Parcel, flags: Int) {
        dest.writeString(value.paymentMethodType?.name)
        dest.writeParcelable(PaymentOptionAvailabilityParcelable(value.availability), flags)
        // Confirmation types are written as a list of enum names, and read turns each name back
        // with valueOf; a null list is written as null and reads back as null.
        dest.writeList(
            value.confirmationTypes?.map { value ->
                value.name
            }
        )
        dest.writeParcelable(MonetaryAmountParcelable(value.charge), flags)
        dest.writeParcelable(FeeParcelable(value.fee), flags)
        dest.writeString(value.identificationRequirement?.name)
        dest.writeParcelable(MonetaryAmountParcelable(value.amount), flags)
        // The reward is itself Parcelable, so it is written without a wrapper and may be null.
        dest.writeParcelable(value.loyaltyProgramReward, flags)
        dest.writeString(value.instrumentType?.name)
        // read wraps this string in checkNotNull, so a null phone number written here makes
        // reading fail.
        dest.writeString(value.linkedPhoneNumber)
        dest.writeParcelable(MonetaryAmountParcelable(value.balance), flags)
        dest.writeParcelable(LoyaltyProgramOptionsParcelable(value.loyaltyInfo), flags)
        // read uses a safe cast, so a null value here, or an object of another type, comes back as
        // null.
        dest.writeSerializable(value.savePaymentMethodOptionType)
    }

    /**
     * Lets Parcel.readParcelable rebuild the wrapper through the Parcel constructor, which reads
     * its value with read.
     */
    companion object CREATOR : Parcelable.Creator<WalletOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): WalletOptionParcelable {
            return WalletOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<WalletOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
