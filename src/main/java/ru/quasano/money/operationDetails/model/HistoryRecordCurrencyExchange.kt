/*
 * Describes one currency exchange record in the operation history. Gson fills it from JSON through
 * the field annotations, with custom adapters for the date, the status and the operations list. It
 * also travels between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence and CREATOR.createFromParcel reads them back in that same sequence, so the two
 * must always change together.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.galveTra.api.LocalDateTimeDeserializer
import ru.quasano.money.galveTra.api.StatusTypeDeserializer
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import java.math.BigDecimal

data class HistoryRecordCurrencyExchange(
    @SerializedName("id")
    override val id: String,
    @SerializedName("group")
    private val group: String,
    @SerializedName("supportIdentifier")
    private val supportIdentifier: String,
    @SerializedName("type")
    private val type: HistoryRecordType,
    @SerializedName("dateTime") @JsonAdapter(LocalDateTimeDeserializer::class)
    override val dateTime: LocalDateTime,
    @SerializedName("title")
    override val title: String,
    @SerializedName("favorite")
    private val favorite: Boolean,
    @SerializedName("availableOperations")
    @JsonAdapter(AdaptiveListDeserializer::class)
    override val availableOperations: List<AvailableOperationsType>,
    @SerializedName("status")
    @JsonAdapter(StatusTypeDeserializer::class)
    override val status: StatusType,
    @SerializedName("favoriteId")
    override val favoriteId: String?,
    @SerializedName("amount")
    private val amount: MonetaryAmount,
    @SerializedName("direction")
    private val direction: HistoryRecordOperationDirectionType?,
    @SerializedName("exchangeAmount")
    private val exchangeAmount: MonetaryAmount,
    @SerializedName("exchangeRate")
    private val exchangeRate: BigDecimal,
    @SerializedName("description")
    private val description: String?,
) : HistoryRecord() {

    /**
     * isEnabled simply reports the JSON favorite flag.
     */
    override val isEnabled: Boolean
        get() = favorite

    /**
     * label exposes the group value from JSON.
     */
    override val label: String
        get() = group

    fun getAmount(): MonetaryAmount {
        return amount
    }

    fun getOperationDescription(): String? {
        return description
    }

    fun getDirection(): HistoryRecordOperationDirectionType? {
        return direction
    }

    fun getExchangeAmount(): MonetaryAmount {
        return exchangeAmount
    }

    fun getExchangeRate(): BigDecimal {
        return exchangeRate
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(group)
        dest.writeString(supportIdentifier)
        // Enums are stored by name and restored with valueOf, so renaming a constant makes reading
        // a parcel that holds the old name throw IllegalArgumentException.
        dest.writeString(type.name)
        // LocalDateTime goes through Java serialization, and the reader casts the result back to
        // LocalDateTime.
        dest.writeSerializable(dateTime)
        dest.writeString(title)
        // The Boolean becomes 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (favorite) 1 else 0)
        // The count goes first so the reader knows how many names follow; for two operations this
        // writes 2 and then two names, and List(2) on the reading side reads two strings.
        dest.writeInt(availableOperations.size)
        for (availableOperation in availableOperations) {
            dest.writeString(availableOperation.name)
        }
        dest.writeString(status.name)
        // favoriteId may be null; writeString accepts null and readString returns it unchanged.
        dest.writeString(favoriteId)
        // MonetaryAmount writes its own fields inline here, and MonetaryAmount.CREATOR reads them
        // back at the same position.
        amount.writeToParcel(dest, flags)
        // This is a presence flag for the optional direction: 0 means null with nothing after it,
        // and 1 means the enum name follows.
        if (direction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(direction.name)
        }
        exchangeAmount.writeToParcel(dest, flags)
        // BigDecimal is written by serialization, which keeps both its value and its scale.
        dest.writeSerializable(exchangeRate)
        dest.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordCurrencyExchange> = object : Parcelable.Creator<HistoryRecordCurrencyExchange> {

            // Reads each value in exactly the write order. A !! throws NullPointerException if a
            // string that must be non-null comes back null.
            override fun createFromParcel(`in`: Parcel): HistoryRecordCurrencyExchange {
                return HistoryRecordCurrencyExchange(
                    id = `in`.readString()!!,
                    group = `in`.readString()!!,
                    supportIdentifier = `in`.readString()!!,
                    type = HistoryRecordType.valueOf(`in`.readString()!!),
                    dateTime = `in`.readSerializable() as LocalDateTime,
                    title = `in`.readString()!!,
                    favorite = `in`.readInt() != 0,
                    availableOperations = List(`in`.readInt()) {
                        AvailableOperationsType.valueOf(`in`.readString()!!)
                    },
                    status = StatusType.valueOf(`in`.readString()!!),
                    favoriteId = `in`.readString(),
                    amount = MonetaryAmount.CREATOR.createFromParcel(`in`),
                    direction = if (`in`.readInt() == 0) null else HistoryRecordOperationDirectionType.valueOf(`in`.readString()!!),
                    exchangeAmount = MonetaryAmount.CREATOR.createFromParcel(`in`),
                    exchangeRate = `in`.readSerializable() as BigDecimal,
                    description = `in`.readString()
                )
            }

            // Allocates an array of nulls for parcels that hold arrays of this type.
            override fun newArray(size: Int): Array<HistoryRecordCurrencyExchange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
