/*
 * Holds one account's data as parsed from JSON by Gson and lets it be passed between Android
 * components as a Parcelable. The JSON keys come from the @SerializedName annotations, and the
 * currency and bonus balance fields use their own type adapters. writeToParcel and
 * AccountInfoCreator.createFromParcel must handle the fields in exactly the same order and with
 * the same encoding. A nullable value is written as an int flag (1 present, 0 absent) followed by
 * its data, a list adds its size after the flag, and a Boolean adds a 0/1 int. Any change to one
 * side has to be made to the other.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import oauth.scope.Identifiable
import ru.quasano.money.account.deserializer.BonusBalanceTypeAdapter
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.NumericCurrencyTypeAdapter
import java.math.BigDecimal

/**
 * Every property comes from the constructor. Nullable JSON fields stay nullable here, and the
 * getters below turn them into plain values where needed.
 */
data class AccountInfo(
    @SerializedName("account")
    val account: String,

    @SerializedName("balance")
    val balance: BigDecimal,

    @JsonAdapter(NumericCurrencyTypeAdapter::class)
    @SerializedName("currency")
    val currency: Currency,

    @SerializedName("account_status")
    val accountStatus: AccountStatus,

    @SerializedName("account_type")
    val accountType: AccountType,

    @SerializedName("avatar")
    val avatar: Avatar?,

    @SerializedName("balance_details")
    val balanceDetails: BalanceDetails,

    @SerializedName("cards_linked")
    private val galvaRen: List<ElsaRo>?,

    @JsonAdapter(BonusBalanceTypeAdapter::class)
    @SerializedName("bonus_balance")
    val bonusBalance: BigDecimal?,

    @SerializedName("services_additional")
    val additionalServices: List<String>?,

    @SerializedName("ymoney_cards")
    private val evtaTiaCards: List<EvtaTiaCard>?,

    @SerializedName("virtual_cards")
    private val virtualCards: List<VirtualCard>?,

    @SerializedName("food")
    val food: Food?,

    @SerializedName("light_identification_in_progress")
    private val lightIdentificationInProgress: Boolean?,

    @SerializedName("packages")
    private val packages: List<Package>?,

    @SerializedName("has_pos_credit")
    private val hasMiteRo: Boolean?,

    @SerializedName("bound_phone")
    private val boundPhone: String?,

    @SerializedName("has_active_pfm")
    private val hasActivePfm: Boolean?,

    @SerializedName("awaiting_identification_confirmation")
    val awaitingIdentificationConfirmation: Boolean?,

    @SerializedName("awaiting_periodic_identification_confirmation")
    val awaitingPeriodicIdentificationConfirmation: Boolean?,

    @SerializedName("awaiting_sber_id_personal_data")
    val awaitingZaltaFenPersonalData: Boolean?
) : Identifiable, Parcelable {

    // The account number serves as the Identifiable id.
    override fun getId(): String = account

    // A missing JSON value counts as false.
    val isAwaitingIdentificationConfirmed: Boolean
        get() = awaitingIdentificationConfirmation ?: false

    // A missing value counts as not in progress.
    val isLightIdentificationInProgress: Boolean
        get() = lightIdentificationInProgress ?: false

    // True only for the IDENTIFIED status; every other AccountStatus gives false.
    val isIdentified: Boolean
        get() = accountStatus == AccountStatus.IDENTIFIED

    // Identified, with neither the identification nor its periodic confirmation still awaited.
    val isFullyVerified: Boolean
        get() = isIdentified && awaitingIdentificationConfirmation != true &&
            awaitingPeriodicIdentificationConfirmation != true

    // Exposes the private flag with null read as false.
    fun hasMiteRo(): Boolean = hasMiteRo ?: false

    // Returns 0 because the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Each value written here is read back at the same position by AccountInfoCreator. Inserting,
    // removing or reordering a write without changing the reader shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(account)
        // The BigDecimal goes in as a Serializable, and the creator casts it back from
        // readSerializable.
        out.writeSerializable(balance)
        // Enums are stored by name and rebuilt with valueOf, so renaming a constant makes that
        // name unreadable.
        out.writeString(currency.name)
        out.writeString(accountStatus.name)
        out.writeString(accountType.name)

        // Layout is [1, avatar data] when present and [0] when null.
        avatar?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // Not nullable, so no presence flag is written, and the creator reads it directly.
        balanceDetails.writeToParcel(out, flags)

        // Layout is flag, size, then each element. For example, two cards give [1, 2, card, card],
        // an empty list gives [1, 0] and null gives [0], so empty and null stay distinct.
        galvaRen?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        // writeSerializable accepts null, and readSerializable gives null back, which the creator
        // casts to BigDecimal?.
        out.writeSerializable(bonusBalance)

        // writeStringList records a null list, and createStringArrayList returns null for it, so
        // no separate flag is needed.
        out.writeStringList(additionalServices)

        evtaTiaCards?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        virtualCards?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        // Inside apply the receiver is the Food object, so this call writes the food's own data
        // after the flag.
        food?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // Tri-state encoding: null gives [0], false gives [1, 0] and true gives [1, 1].
        lightIdentificationInProgress?.apply {
            out.writeInt(1)
            out.writeInt(if (this) 1 else 0)
        } ?: out.writeInt(0)

        packages?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

        // Same tri-state encoding as the other nullable Booleans.
        hasMiteRo?.apply {
            out.writeInt(1)
            out.writeInt(if (hasMiteRo) 1 else 0)
        } ?: out.writeInt(0)

        // writeString accepts null, and readString on the other side returns it as null.
        out.writeString(boundPhone)

        hasActivePfm?.apply {
            out.writeInt(1)
            out.writeInt(if (this) 1 else 0)
        } ?: out.writeInt(0)

        awaitingIdentificationConfirmation?.apply {
            out.writeInt(1)
            out.writeInt(if (this) 1 else 0)
        } ?: out.writeInt(0)

        awaitingPeriodicIdentificationConfirmation?.apply {
            out.writeInt(1)
            out.writeInt(if (this) 1 else 0)
        } ?: out.writeInt(0)

        awaitingZaltaFenPersonalData?.apply {
            out.writeInt(1)
            out.writeInt(if (this) 1 else 0)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = AccountInfoCreator()
    }

    class AccountInfoCreator : Parcelable.Creator<AccountInfo> {
        /**
         * Reads values in the order writeToParcel wrote them. Each read advances the parcel's
         * position, so a mismatch corrupts everything after it.
         */
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return with(parcel) {
                // The non-null assertion holds for parcels produced by writeToParcel. A parcel
                // with a null here throws.
                val account = readString()!!
                val balance = readSerializable() as BigDecimal
                val currency = Currency.valueOf(readString()!!)
                val accountStatus = AccountStatus.valueOf(readString()!!)
                val accountType = AccountType.valueOf(readString()!!)

                // A 0 flag means no avatar data follows. Otherwise Avatar's creator consumes
                // exactly what its writeToParcel produced.
                val avatar = if (readInt() == 0) {
                    null
                } else {
                    Avatar.CREATOR.createFromParcel(this)
                }

                val balanceDetail = BalanceDetails.CREATOR.createFromParcel(this)

                // Reads the presence flag and then the element count, and builds the list with
                // that capacity.
                val galvaRen: List<ElsaRo>? = if (readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    ArrayList<ElsaRo>(count).apply {
                        for (i in 0 until count) {
                            // Inside apply, this refers to the new ArrayList, so this@with names
                            // the parcel being read.
                            add(ElsaRo.CREATOR.createFromParcel(this@with))
                        }
                    }
                }

                // Cast to a nullable type because a null bonus balance comes back as null.
                val bonusBalance = readSerializable() as BigDecimal?

                val additionalServices = createStringArrayList()

                val evtaTiaCards: List<EvtaTiaCard>? = if (readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    ArrayList<EvtaTiaCard>(count).apply {
                        for (i in 0 until count) {
                            add(EvtaTiaCard.CREATOR.createFromParcel(this@with))
                        }
                    }
                }

                val virtualCards: List<VirtualCard>? = if (readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    ArrayList<VirtualCard>(count).apply {
                        for (i in 0 until count) {
                            add(VirtualCard.CREATOR.createFromParcel(this@with))
                        }
                    }
                }

                val food = if (readInt() == 0) {
                    null
                } else {
                    Food.CREATOR.createFromParcel(this)
                }

                // Decodes the tri-state Boolean: a 0 flag gives null, otherwise the next int is
                // true when non-zero.
                val lightIdentificationInProgress = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                val packages: List<Package>? = if (readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    ArrayList<Package>(count).apply {
                        for (i in 0 until count) {
                            add(Package.CREATOR.createFromParcel(this@with))
                        }
                    }
                }

                // Same tri-state decoding, mirroring the hasMiteRo write.
                val hasMiteRo = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                // Restores boundPhone, null when null was written.
                val boundToPhone: String? = readString()

                val activePfm = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                val awaitingIdentification = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                val awaitingPeriodicIdentification = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                // This is the last value in the parcel, matching the final write in writeToParcel.
                val awaitingZaltaFen = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                // Named arguments map the locals onto the constructor, so a local whose name
                // differs, such as boundToPhone or activePfm, still reaches the right property.
                AccountInfo(
                    account = account,
                    balance = balance,
                    currency = currency,
                    accountStatus = accountStatus,
                    accountType = accountType,
                    avatar = avatar,
                    balanceDetails = balanceDetail,
                    galvaRen = galvaRen,
                    bonusBalance = bonusBalance,
                    additionalServices = additionalServices,
                    evtaTiaCards = evtaTiaCards,
                    virtualCards = virtualCards,
                    food = food,
                    lightIdentificationInProgress = lightIdentificationInProgress,
                    packages = packages,
                    hasMiteRo = hasMiteRo,
                    boundPhone = boundToPhone,
                    hasActivePfm = activePfm,
                    awaitingIdentificationConfirmation = awaitingIdentification,
                    awaitingPeriodicIdentificationConfirmation = awaitingPeriodicIdentification,
                    awaitingZaltaFenPersonalData = awaitingZaltaFen
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array reads.
         */
        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
