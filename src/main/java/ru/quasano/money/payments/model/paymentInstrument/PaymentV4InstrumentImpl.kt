/*
 * Wraps one payment instrument under an integer type code, optionally with a balance, an
 * availability and a loyalty reward. Code 1 is a linked bank card, 2 a saved external card, 3 an
 * unsaved card (a plain card or a bank card option) and 4 a wallet. Companion factories build
 * instances from option models, copying their availability and mapping its reason. writeToParcel
 * writes the type and then a type-specific payload, and the Parcel constructor reads the type
 * first and then that payload in the same order. Availability is never parceled, so it is null
 * after a round trip.
 */
package ru.quasano.money.payments.model.paymentInstrument

import android.os.Parcel
import android.os.Parcelable

import app.payments.cards.toCardBrand

import card.mcbp.ExternalCardInfo

import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte

import java.math.BigDecimal

import paymentoptions.BankCardOption
import paymentoptions.LinkedBankCardOption
import paymentoptions.WalletOption

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import ru.quasano.money.account.models.parcelable.ExternalCardParcelable
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.PaymentOptionAvailability
import ru.quasano.money.payments.model.parcelable.v4.BankCardOptionParcelable
import ru.quasano.money.payments.model.parcelable.v4.WalletOptionParcelable

class PaymentV4InstrumentImpl : PaymentInstrument {
    /**
     * Selects both the payload written to a parcel and the class callers should request from
     * getInstrument.
     */
    private val type: Int
    private var instrument: Any
    private var balance: BigDecimal? = null
    private var availability: PaymentInstrument.Availability? = null
    private var loyaltyProgramReward: LoyaltyProgramReward? = null

    /**
     * Stores the values as given without checking the type. An instance whose type is outside 1 to
     * 4 writes only its type, and reading it back throws UnsupportedOperationException.
     */
    constructor(type: Int, instrument: Any, balance: BigDecimal? = null, availability: PaymentInstrument.Availability? = null,
                loyaltyProgramReward: LoyaltyProgramReward? = null) {
        this.type = type
        this.instrument = instrument
        this.balance = balance
        this.availability = availability
        this.loyaltyProgramReward = loyaltyProgramReward
    }

    /**
     * Reads the type code, then the payload for that code; the payload order for each type must
     * match writeToParcel.
     */
    constructor(parcel: Parcel) {
        this.type = parcel.readInt()
        val instrument = when (this.type) {
            // linked bank card
            1 -> {
                // The reward comes before the card, matching the write order for type 1.
                loyaltyProgramReward = parcel.readParcelable(LoyaltyProgramReward::class.java.classLoader)
                requireNotNull(parcel.readParcelable<BankCard>(BankCard::class.java.classLoader))
            }

            // saved external card
            2 -> {
                // Only the card details are kept, and writeToParcel wraps them again in a new
                // ExternalCardParcelable.
                requireNotNull(
                    parcel.readParcelable<ExternalCardParcelable>(ExternalCardParcelable::class.java.classLoader)
                ).cardDetails
            }

            // unsaved external card: a plain bank card or a bank card option
            3 -> {
                // This flag byte, set by writeToParcel, tells which of the two payloads follows.
                val isSimpleBankCard = parcel.readBooleanAsByte()
                if (isSimpleBankCard) {
                    requireNotNull(parcel.readParcelable<BankCard>(BankCard::class.java.classLoader))
                } else {
                    checkNotNull(
                        requireNotNull(
                            parcel.readParcelable<BankCardOptionParcelable>(BankCardOptionParcelable::class.java.classLoader)
                        ).value
                    )
                }
            }

            // wallet
            4 -> {
                // The cast is to a non-null BigDecimal, so a wallet must have been written with a
                // balance; createWalletInstrument always supplies one.
                balance = parcel.readSerializable() as BigDecimal
                loyaltyProgramReward = parcel.readParcelable(LoyaltyProgramReward::class.java.classLoader)
                checkNotNull(
                    requireNotNull(
                        parcel.readParcelable<WalletOptionParcelable>(WalletOptionParcelable::class.java.classLoader)
                    ).value
                )
            }

            else -> {
                // Any code other than 1 to 4 stops the read here.
                throw UnsupportedOperationException("unsupported type $type")
            }
        }

        this.instrument = instrument
    }

    override fun getType(): Int {
        return this.type
    }

    /**
     * The cast is unchecked, so callers must request the class that matches the type, for example
     * BankCard for 1 or ExternalCardInfo for 2.
     */
    override fun <T> getInstrument(): T & Any {
        return instrument as (T & Any)
    }

    /**
     * No type carries an id.
     */
    override fun getId(): String? = null

    override fun getAvailability(): PaymentInstrument.Availability? {
        return availability
    }

    override fun getBalance(): BigDecimal? {
        return balance
    }

    override fun getLoyaltyProgramReward(): LoyaltyProgramReward? {
        return loyaltyProgramReward
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type, then that type's payload, in the order the Parcel constructor reads it.
     * Balance survives a round trip only for type 4, and the loyalty reward only for types 1 and
     * 4.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        when (this.type) {
            1 -> {
                dest.writeParcelable(loyaltyProgramReward, flags)
                dest.writeParcelable(getInstrument<BankCard>(), flags)
            }

            2 -> {
                val externalCardParcelable = ExternalCardParcelable(getInstrument<ExternalCardInfo>())
                dest.writeParcelable(externalCardParcelable, flags)
            }

            3 -> {
                // The runtime class decides the flag; anything that is not a BankCard is treated
                // as a BankCardOption.
                if (instrument is BankCard) {
                    val card = getInstrument<BankCard>()
                    dest.writeBooleanAsByte(true)
                    dest.writeParcelable(card, flags)
                } else {
                    val instrumentParcelable = BankCardOptionParcelable(getInstrument<BankCardOption>())
                    dest.writeBooleanAsByte(false)
                    dest.writeParcelable(instrumentParcelable, flags)
                }
            }

            4 -> {
                // Balance, then reward, then the wrapped wallet option, as the constructor reads
                // them.
                dest.writeSerializable(balance)
                dest.writeParcelable(loyaltyProgramReward, flags)
                val instrumentParcelable = WalletOptionParcelable(getInstrument<WalletOption>())
                dest.writeParcelable(instrumentParcelable, flags)
            }
        }

    }

    /**
     * Only type and instrument are compared, so two wallets with the same option but different
     * balances, availability or rewards are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PaymentV4InstrumentImpl::class.java != other?.javaClass) return false

        other as PaymentV4InstrumentImpl

        if (type != other.type) return false
        if (instrument != other.instrument) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        // Uses the same two fields as equals, so equal instances hash alike.
        result = 31 * result + instrument.hashCode()
        return result
    }

    companion object {
        /**
         * Keeps the option as the instrument and copies its availability, mapping the reason when
         * there is one.
         */
        fun createWalletInstrument(walletOption: WalletOption, balance: BigDecimal): PaymentInstrument {
            return PaymentV4InstrumentImpl(
                type = 4,
                instrument = walletOption,
                balance = balance,
                availability = PaymentInstrument.Availability(
                    walletOption.availability.available,
                    walletOption.availability.reason?.let { reason ->
                        reason.toPaymentInstrumentAvailabilityReason()
                    }
                ),
                loyaltyProgramReward = walletOption.loyaltyProgramReward
            )
        }

        /**
         * Builds an instrument from the card alone, so it has no availability or reward.
         */
        fun createLinkedBankCardInstrument(bankCard: BankCard): PaymentInstrument {
            return PaymentV4InstrumentImpl(1, bankCard)
        }

        /**
         * Builds a masked card number from the prefix and suffix, so "4276" and "1234" give
         * "4276******1234", and copies the option's availability and reward.
         */
        fun createLinkedBankCardInstrument(linkedBankCardOption: LinkedBankCardOption): PaymentInstrument {
            return PaymentV4InstrumentImpl(
                type = 1,
                instrument = BankCard(
                    cardNumber = "${linkedBankCardOption.cardNumber.prefix}$SIX_MASKED_SYMBOL${linkedBankCardOption.cardNumber.suffix}",
                    cardBrand = linkedBankCardOption.cardType.toCardBrand(),
                    cardName = linkedBankCardOption.title
                ),
                availability = PaymentInstrument.Availability(
                    linkedBankCardOption.availability.available,
                    linkedBankCardOption.availability.reason?.let { reason ->
                        reason.toPaymentInstrumentAvailabilityReason()
                    }
                ),
                loyaltyProgramReward = linkedBankCardOption.loyaltyProgramReward
            )
        }

        /**
         * Builds an instrument from the card info alone, with no balance, availability or reward.
         */
        fun createSavedExternalCardInstrument(externalCard: ExternalCardInfo): PaymentInstrument {
            return PaymentV4InstrumentImpl(2, externalCard)
        }

        fun createUnsavedExternalCardInstrument(bankCard: BankCard): PaymentInstrument {
            return PaymentV4InstrumentImpl(3, bankCard)
        }

        /**
         * Keeps the option itself as the instrument, which makes writeToParcel use the bank card
         * option branch with flag false.
         */
        fun createUnsavedExternalCardInstrument(bankCardOption: BankCardOption): PaymentInstrument {
            return PaymentV4InstrumentImpl(
                type = 3,
                instrument = bankCardOption,
                availability =  PaymentInstrument.Availability(
                    bankCardOption.availability.available,
                    bankCardOption.availability.reason?.let { reason ->
                        reason.toPaymentInstrumentAvailabilityReason()
                    }
                ),
                loyaltyProgramReward = bankCardOption.loyaltyProgramReward
            )
        }

        /**
         * Maps each reason to the reason with the same name; the when has no else, so every source
         * reason must be listed.
         */
        private fun PaymentOptionAvailability.Reason.toPaymentInstrumentAvailabilityReason() : PaymentInstrument.Availability.Reason {
            return when(this) {
                PaymentOptionAvailability.Reason.INSUFFICIENT_FUNDS -> {
                    PaymentInstrument.Availability.Reason.INSUFFICIENT_FUNDS
                }
                PaymentOptionAvailability.Reason.AMOUNT_TOO_LARGE -> {
                    PaymentInstrument.Availability.Reason.AMOUNT_TOO_LARGE
                }
                PaymentOptionAvailability.Reason.AMOUNT_TOO_SMALL -> {
                    PaymentInstrument.Availability.Reason.AMOUNT_TOO_SMALL
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentV4InstrumentImpl> {
            override fun createFromParcel(source: Parcel): PaymentV4InstrumentImpl {
                return PaymentV4InstrumentImpl(source)
            }

            override fun newArray(size: Int): Array<PaymentV4InstrumentImpl?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromList(parcel: Parcel): List<PaymentInstrument> {
            return ArrayList<PaymentV4InstrumentImpl>().also { list ->
                parcel.readTypedList(list, CREATOR)
            }
        }
    }
}

/**
 * Six mask characters placed between the visible prefix and suffix of a linked card number.
 */
private const val SIX_MASKED_SYMBOL = "******"
