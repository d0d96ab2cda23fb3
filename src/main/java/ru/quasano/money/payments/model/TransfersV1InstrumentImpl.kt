/*
 * Wraps one transfer payment instrument behind PaymentInstrument: a bank card, an external card's
 * details, a wallet option with its balance, or a SberPay option. An integer type code decides how
 * the instrument is parceled. The companion factories choose the code for callers. The Parcel
 * constructor and writeToParcel switch on the same code, so each read branch must consume exactly
 * what the matching write branch produced, in the same order. getInstrument returns the stored
 * object cast to whatever type the caller asks for.
 */
package ru.quasano.money.payments.model

import android.os.Parcel
import android.os.Parcelable
import app.transfers.mapping.toCardBrand
import ru.quasano.money.account.models.parcelable.ExternalCardParcelable
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import java.math.BigDecimal
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class TransfersV1InstrumentImpl : PaymentInstrument {

    // 1: linked bank card, 2: external card, 3: unsaved external card, 4: wallet, 5: SberPay
    private val type: Int
    /**
     * Held as Any; its real class depends on type, and getInstrument relies on the caller asking
     * for that class.
     */
    private var instrument: Any
    /**
     * Written to and read from a parcel only for type 4, so instruments of other types come back
     * from a parcel with a null balance.
     */
    private var balance: BigDecimal? = null

    constructor(type: Int, instrument: Any, balance: BigDecimal? = null) {
        this.type = type
        this.instrument = instrument
        this.balance = balance
    }

    /**
     * Reads the type code first, then the payload laid out for that code by writeToParcel.
     */
    constructor(parcel: Parcel) {
        this.type = parcel.readInt()
        when (type) {
            1, 3 -> {
                instrument = parcel.readParcelable(BankCard::class.java.classLoader) ?: throw IllegalArgumentException("Required value was null.")
            }
            2 -> {
                val external = parcel.readParcelable<ExternalCardParcelable>(ExternalCardParcelable::class.java.classLoader) ?: throw IllegalArgumentException("Required value was null.")
                // Type 2 is parceled inside an ExternalCardParcelable, and only its cardDetails
                // are kept as the instrument.
                instrument = external.cardDetails
            }
            4 -> {
                // The balance comes before the wallet option because writeToParcel writes it
                // first; changing the order on one side only would misread the parcel.
                balance = parcel.readSerializable() as BigDecimal
                val transferOptionWallet =
                    parcel.readParcelable<TransferOptionWallet>(TransferOptionWallet::class.java.classLoader) ?: throw IllegalArgumentException("Required value was null.")
                instrument = transferOptionWallet
            }
            5 -> {
                instrument = parcel.readParcelable<TransferOptionSberPay>(TransferOptionSberPay::class.java.classLoader) ?: throw IllegalArgumentException("Required value was null.")
            }
            else -> {
                // Any code outside 1 to 5 stops reconstruction here.
                throw UnsupportedOperationException("unsupported type " + type)
            }
        }
    }

    override fun getId(): String? {
        return null
    }

    override fun getType(): Int {
        return type
    }

    override fun getBalance(): BigDecimal? {
        return balance
    }

    /**
     * The cast to T is unchecked at runtime, so a wrong T surfaces as a ClassCastException where
     * the caller uses the result, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getInstrument(): T & Any {
        return instrument as (T & Any)
    }

    override fun getLoyaltyProgramReward(): LoyaltyProgramReward? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type code, then the payload for that code; a code with no branch writes only the
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        when (type) {
            1, 3 -> {
                dest.writeParcelable(getInstrument<BankCard>(), flags)
            }
            2 -> {
                dest.writeParcelable(ExternalCardParcelable(getInstrument()), flags)
            }
            4 -> {
                dest.writeSerializable(balance)
                dest.writeParcelable(getInstrument<TransferOptionWallet>(), flags)
            }
            5 -> {
                dest.writeParcelable(getInstrument<TransferOptionSberPay>(), flags)
            }
        }
    }

    override fun getAvailability(): PaymentInstrument.Availability? {
        return null
    }

    /**
     * Compares exact class, type and instrument but not balance, so two wallet instruments that
     * differ only in balance are equal, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (TransfersV1InstrumentImpl::class.java != other?.javaClass) {
            return false
        }
        other as TransfersV1InstrumentImpl

        if (type != other.type) {
            return false
        }
        if (instrument != other.instrument) {
            return false
        }
        return true
    }

    /**
     * Combines the type and the instrument hash with the multiplier 31; for example, type 4 gives
     * 4 * 31 + instrument.hashCode().
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + instrument.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersV1InstrumentImpl> =
            object : Parcelable.Creator<TransfersV1InstrumentImpl> {
                override fun createFromParcel(source: Parcel): TransfersV1InstrumentImpl {
                    return TransfersV1InstrumentImpl(source)
                }

                override fun newArray(size: Int): Array<TransfersV1InstrumentImpl?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Reads a list written with writeTypedList, rebuilding each element through CREATOR and
         * the Parcel constructor.
         */
        @JvmStatic
        fun fromList(parcel: Parcel): List<PaymentInstrument> {
            val result = mutableListOf<TransfersV1InstrumentImpl>()
            parcel.readTypedList(result, CREATOR)
            return result
        }

        fun createWalletInstrument(walletOption: TransferOptionWallet, balance: BigDecimal): PaymentInstrument {
            return TransfersV1InstrumentImpl(4, walletOption, balance)
        }

        /**
         * Maps the linked-card option onto a BankCard: cardMask becomes cardNumber, cardType goes
         * through toCardBrand, title becomes cardName, and id is kept. The private overload then
         * tags the card as type 1.
         */
        fun createLinkedBankCardInstrument(linkedBankCardOption: TransferOptionLinkedBankCard): PaymentInstrument {
            return createLinkedBankCardInstrument(BankCard(
                cardNumber = linkedBankCardOption.cardMask,
                cardBrand = linkedBankCardOption.cardType.toCardBrand(),
                id = linkedBankCardOption.id,
                cardName = linkedBankCardOption.title
            ))
        }

        /**
         * Type 3 stores the same BankCard shape as type 1 and parcels it identically; only the
         * code differs.
         */
        fun createUnsavedExternalCardInstrument(bankCard: BankCard): PaymentInstrument {
            return TransfersV1InstrumentImpl(3, bankCard, null)
        }

        private fun createLinkedBankCardInstrument(bankCard: BankCard): PaymentInstrument {
            return TransfersV1InstrumentImpl(1, bankCard)
        }

        fun createSberPayInstrument(transferOption: TransferOptionSberPay): PaymentInstrument {
            return TransfersV1InstrumentImpl(5, transferOption)
        }
    }
}
