/*
 * Converts the Recipient variants to and from an Android Parcel by subclassing BaseParcelable,
 * which receives either a Parcel or a ready value through its two constructors. write puts an int
 * tag for the variant, then the serializable RecipientType, then that variant's own fields. read
 * takes the tag first and must consume the same fields in the same order. Tags 0 to 7 are shared
 * by both methods, so a tag or field order changed in one must be changed in the other.
 */
package ru.quasano.money.transfers.repository.parcelables

import android.os.Parcel
import android.os.Parcelable

import app.transfer.model.Recipient
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientLinkedBankCard
import app.transfer.model.RecipientRepeatTransfer
import app.transfer.model.RecipientSbp
import app.transfer.model.RecipientTransferSender
import app.transfer.model.RecipientBrabeNorPhone
import app.transfer.model.RecipientWallet
import app.transfer.model.TypeRecipient

import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte

import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.transfers.api.model.RecipientType

class RecipientParcelable : BaseParcelable<Recipient> {

    constructor(source: Parcel) : super(source)
    constructor(value: Recipient?) : super(value)

    companion object {
        @JvmField
        val CREATOR = RecipientCreator()
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, and newArray returns an array
     * of the given size filled with nulls.
     */
    class RecipientCreator : Parcelable.Creator<RecipientParcelable> {
        override fun createFromParcel(source: Parcel) = RecipientParcelable(source)
        override fun newArray(size: Int): Array<RecipientParcelable?> = arrayOfNulls(size)
    }

    // Unknown kinds yield null
    override fun read(source: Parcel): Recipient? {
        // The leading int picks the variant. For example, tag 1 means the next items are the type,
        // the card number and an optional provider string. A missing required field raises
        // IllegalStateException, and checkNotNull in tags 4 to 6 throws that same exception type.
        return when (source.readInt()) {
            0 -> RecipientWallet(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                to = source.readString() ?: throw IllegalStateException("to is null"),
                walletAutoselect = source.readBooleanAsByte(),
            )
            // cardProvider is the one string here read without a null check, so a card parcelled
            // without a provider comes back with null instead of failing.
            1 -> RecipientBankCard(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                cardNumber = source.readString()
                    ?: throw IllegalStateException("cardNumber is null"),
                cardProvider = source.readString(),
            )
            2 -> RecipientLinkedBankCard(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                id = source.readString() ?: throw IllegalStateException("id is null")
            )
            // Tag 3 carries only the type, so nothing more is read for it.
            3 -> TypeRecipient(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
            )
            4 -> RecipientSbp(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                requestId = checkNotNull(source.readString())
            )
            5 -> RecipientTransferSender(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                returnToken = checkNotNull(source.readString())
            )
            6 -> RecipientRepeatTransfer(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                repeatToken = checkNotNull(source.readString())
            )
            7 -> RecipientBrabeNorPhone(
                type = source.readSerializable() as RecipientType?
                    ?: throw IllegalStateException("type is null"),
                id = source.readString() ?: throw IllegalStateException("id is null")
            )
            else -> null
        }
    }

    /**
     * Each branch writes the tag that read expects, then the fields in read's order. A
     * RecipientWallet writes 0, the type, the to string and walletAutoselect, and read takes those
     * four items back in turn.
     */
    override fun write(value: Recipient, dest: Parcel, flags: Int) = when (value) {
        is RecipientWallet -> {
            dest.writeInt(0)
            dest.writeSerializable(value.type)
            dest.writeString(value.to)
            // Must pair with readBooleanAsByte in read, because both sides have to agree on how
            // the flag is encoded.
            dest.writeBooleanAsByte(value.walletAutoselect)
        }
        is RecipientBankCard -> {
            dest.writeInt(1)
            dest.writeSerializable(value.type)
            dest.writeString(value.cardNumber)
            dest.writeString(value.cardProvider)
        }
        is RecipientLinkedBankCard -> {
            dest.writeInt(2)
            dest.writeSerializable(value.type)
            dest.writeString(value.id)
        }
        is TypeRecipient -> {
            dest.writeInt(3)
            dest.writeSerializable(value.type)
        }
        is RecipientSbp -> {
            dest.writeInt(4)
            dest.writeSerializable(value.type)
            dest.writeString(value.requestId)
        }
        is RecipientTransferSender -> {
            dest.writeInt(5)
            dest.writeSerializable(value.type)
            dest.writeString(value.returnToken)
        }
        is RecipientRepeatTransfer -> {
            dest.writeInt(6)
            dest.writeSerializable(value.type)
            dest.writeString(value.repeatToken)
        }
        is RecipientBrabeNorPhone -> {
            dest.writeInt(7)
            dest.writeSerializable(value.type)
            dest.writeString(value.id)
        }
        else -> Unit
    }
}
