/*
 * Describes one card operation in a history feed. Gson fills it from JSON, with custom adapters
 * for the timestamp, the status and the list of available operations, and Android parcels carry it
 * between components. writeToParcel and the nested creator's createFromParcel are a pair that must
 * visit the fields in the same order with the same encoding, so any field that is added, removed
 * or moved has to change in both. Enums travel as their names, each nullable value is preceded by
 * an int marker (0 for null, 1 for present), and nested parcelables write themselves inline.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import kotlinx.parcelize.parcelableCreator

/**
 * The private constructor properties still take part in equals, hashCode and copy, but outside
 * code reaches them only through the overrides below or through the parcel.
 */
@StabilityInferred(parameters = 0)
data class HistoryRecordEvtaTiaCardOperation(
    @SerializedName("id")
    override val id: String,

    @SerializedName("group")
    private val group: String,

    @SerializedName("supportIdentifier")
    private val supportIdentifier: String,

    @SerializedName("type")
    private val type: HistoryRecordType,

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("dateTime")
    override val dateTime: LocalDateTime,

    @SerializedName("title")
    override val title: String,

    @SerializedName("favorite")
    private val favorite: Boolean,

    @JsonAdapter(AdaptiveListDeserializer::class)
    @SerializedName("availableOperations")
    override val availableOperations: List<AvailableOperationsType>,

    @JsonAdapter(StatusTypeDeserializer::class)
    @SerializedName("status")
    override val status: StatusType,

    @SerializedName("favoriteId")
    override val favoriteId: String?,

    @SerializedName("amount")
    val amount: MonetaryAmount,

    @SerializedName("direction")
    val direction: HistoryRecordOperationDirectionType?,

    @SerializedName("authorizationDetails")
    val authorizationDetails: CardAuthorizationDetails,

    @SerializedName("cardOperationType")
    private val cardOperationType: CardOperationType?,

    @SerializedName("authorizationAmount")
    val authorizationAmount: MonetaryAmount?,

    @SerializedName("fee")
    val fee: MonetaryAmount?,

    @SerializedName("bonuses")
    val bonuses: List<BonusesInfo>?
) : HistoryRecord() {

    // isEnabled is answered from the favorite flag and label from group, so both follow those JSON
    // fields directly.
    override val isEnabled
        get() = favorite
    override val label
        get() = group

    override fun describeContents() = 0

    // Each write here has a matching read at the same position in createFromParcel; a mismatch
    // shifts every later read and usually ends in a thrown exception or wrong values.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(group)
            writeString(supportIdentifier)
            // Enums are stored by name, and valueOf on the reading side throws
            // IllegalArgumentException for a name the enum does not have.
            writeString(type.name)
            writeSerializable(dateTime)
            writeString(title)
            writeInt(if (favorite) 1 else 0)
            // The list is non-null, so it has no marker: the size comes first, then one name per
            // entry; for example, two operations write 2 followed by two strings.
            writeInt(availableOperations.size)
            for (operation in availableOperations) {
                writeString(operation.name)
            }
            writeString(status.name)
            // writeString accepts null, so favoriteId needs no marker, and readString returns the
            // null on the other side.
            writeString(favoriteId)
            amount.writeToParcel(this, flags)
            // For direction, a lone 0 means absent, while 1 is followed by the constant's name.
            if (direction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(direction.name)
            }
            authorizationDetails.writeToParcel(this, flags)
            if (cardOperationType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(cardOperationType.name)
            }
            if (authorizationAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                authorizationAmount.writeToParcel(this, flags)
            }
            if (fee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fee.writeToParcel(this, flags)
            }
            // A null list writes just 0, and an empty list writes 1 then 0, so the reader can tell
            // null from empty; two bonuses write 1, 2 and then each bonus inline.
            if (bonuses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bonuses.size)
                for (bonus in bonuses) {
                    bonus.writeToParcel(this, flags)
                }
            }
        }
    }

    class HistoryRecordEvtaTiaCardOperationCreator : Parcelable.Creator<HistoryRecordEvtaTiaCardOperation> {
        override fun createFromParcel(parcel: Parcel): HistoryRecordEvtaTiaCardOperation {
            // The reads mirror the write order, and each !! throws if a string comes back null;
            // writeToParcel writes these fields from non-null properties.
            val id = parcel.readString()!!
            val group = parcel.readString()!!
            val supportIdentifier = parcel.readString()!!
            val type = HistoryRecordType.valueOf(parcel.readString()!!)
            val dateTime = parcel.readSerializable() as LocalDateTime
            val title = parcel.readString()!!
            val favorite = parcel.readInt() != 0
            val availableOperationsSize = parcel.readInt()
            // The size read from the parcel presizes the list, and the loop then consumes exactly
            // that many names.
            val availableOperations = ArrayList<AvailableOperationsType>(availableOperationsSize)
            for (i in 0 until availableOperationsSize) {
                availableOperations.add(AvailableOperationsType.valueOf(parcel.readString()!!))
            }
            val status = StatusType.valueOf(parcel.readString()!!)
            val favoriteId = parcel.readString()
            val amount = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val direction = if (parcel.readInt() == 0) null
            else HistoryRecordOperationDirectionType.valueOf(parcel.readString()!!)
            // parcelableCreator from kotlinx.parcelize fetches the CREATOR of
            // CardAuthorizationDetails, which reads back what authorizationDetails.writeToParcel
            // wrote.
            val authorizationDetails =
                parcelableCreator<CardAuthorizationDetails>().createFromParcel(parcel)

            val cardOperationType =
                if (parcel.readInt() == 0) null
                else CardOperationType.valueOf(parcel.readString()!!)

            val authorizationAmount =
                if (parcel.readInt() == 0) null
                else MonetaryAmount.CREATOR.createFromParcel(parcel)

            val fee =
                if (parcel.readInt() == 0) null
                else MonetaryAmount.CREATOR.createFromParcel(parcel)

            // The presence marker is read before the size, in the same order the writer used for
            // bonuses.
            val isNotNullBonuses = parcel.readInt() != 0
            val bonuses =
                if (isNotNullBonuses) {
                    val bonusesSize = parcel.readInt()
                    ArrayList<BonusesInfo>(bonusesSize).apply {
                        for (i in 0 until bonusesSize) {
                            add(
                                parcelableCreator<BonusesInfo>().createFromParcel(parcel)
                            )
                        }
                    }
                } else null

            return HistoryRecordEvtaTiaCardOperation(
                id = id,
                group = group,
                supportIdentifier = supportIdentifier,
                type = type,
                dateTime = dateTime,
                title = title,
                favorite = favorite,
                availableOperations = availableOperations,
                status = status,
                favoriteId = favoriteId,
                amount = amount,
                direction = direction,
                authorizationDetails = authorizationDetails,
                cardOperationType = cardOperationType,
                authorizationAmount = authorizationAmount,
                fee = fee,
                bonuses = bonuses
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HistoryRecordEvtaTiaCardOperation>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<HistoryRecordEvtaTiaCardOperation> = HistoryRecordEvtaTiaCardOperationCreator()
    }
}
