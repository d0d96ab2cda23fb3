/*
 * Holds one deposit entry of the operation history, as Gson builds it from JSON (keys from
 * SerializedName, with custom adapters for dateTime, availableOperations and status), and lets it
 * be passed between platform components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and DepositionParcelCreator reads them back in that same order. A Parcel carries no
 * field names, so the two methods must change together. Enums travel as their name strings and are
 * rebuilt with valueOf. The platform finds the creator through the static CREATOR field.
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

data class HistoryRecordDeposition(
        @SerializedName("id")
        override val id: String,
        @SerializedName("group")
        private val group: String,
        @SerializedName("supportIdentifier")
        private val supportIdentifier: String,
        @SerializedName("type")
        private val type: HistoryRecordType,
        @SerializedName("dateTime")
        @JsonAdapter(LocalDateTimeDeserializer::class)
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
        val amount: MonetaryAmount,
        @SerializedName("direction")
        val direction: HistoryRecordOperationDirectionType?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("message")
        val message: String?,
) : HistoryRecord() {

    /**
     * isEnabled comes straight from the favorite flag, and label from group; neither is derived
     * any further.
     */
    override val isEnabled: Boolean
        get() = favorite
    override val label: String
        get() = group


    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Write order: id, group, supportIdentifier, type, dateTime, title, favorite, operations,
     * status, favoriteId, amount, direction, comment, description, message; createFromParcel must
     * read exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(group)
            writeString(supportIdentifier)
            // Enums are stored by name; on read, valueOf throws IllegalArgumentException if the
            // name matches no constant.
            writeString(type.name)
            // dateTime goes through Java serialization and is cast back to LocalDateTime on read.
            writeSerializable(dateTime)
            writeString(title)
            // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (favorite) 1 else 0)
            // A count precedes the names so the reader knows how many strings follow, e.g. two
            // operations write 2 and then two names.
            writeInt(availableOperations.size)
            availableOperations.forEach {
                writeString(it.name)
            }
            writeString(status.name)
            writeString(favoriteId)
            // amount writes its own fields inline into this parcel, so the reader calls
            // MonetaryAmount.CREATOR at this same point.
            amount.writeToParcel(this, flags)
            // The optional direction is flagged: 1 followed by its name, or a lone 0 with no
            // string when it is null.
            direction?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            // These nullable strings are written as-is, and readString returns null for them on
            // the way back.
            writeString(comment)
            writeString(description)
            writeString(message)
        }
    }

    class DepositionParcelCreator : Parcelable.Creator<HistoryRecordDeposition> {
        override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // Required strings are asserted with !!, so a null read here throws
                    // NullPointerException.
                    val id = readString()!!
                    val group = readString()!!
                    val supportIdentifier = readString()!!
                    val type = HistoryRecordType.valueOf(readString()!!)
                    val dateTime = readSerializable() as LocalDateTime
                    val title = readString()!!
                    val favorite = (readInt() != 0)

                    // The same count written by writeToParcel sets the list capacity and how many
                    // names are read.
                    val operationCount = readInt()
                    val availableOperations = ArrayList<AvailableOperationsType>(operationCount).apply repeat@{
                        repeat(operationCount) {
                            add(AvailableOperationsType.valueOf(readString()!!))
                        }
                    }

                    val status = StatusType.valueOf(readString()!!)
                    // favoriteId may be null, so it is read without an assertion.
                    val favoriteId = readString()
                    val amount = MonetaryAmount.CREATOR.createFromParcel(this)
                    // A 0 flag means no direction and no string follows. Any other value means one
                    // name is read and converted.
                    val direction = if (readInt(
                                    ) == 0
                    ) null else HistoryRecordOperationDirectionType.valueOf(
                        readString()!!
                    )
                    val comment = readString()
                    val description = readString()
                    val message = readString()

                    // The arguments are positional and follow the constructor's declaration order.
                    HistoryRecordDeposition(
                            id,
                            group,
                            supportIdentifier,
                            type,
                            dateTime,
                            title,
                            favorite,
                            availableOperations,
                            status,
                            favoriteId,
                            amount,
                            direction,
                            comment,
                            description,
                            message
                    )
                }

        /**
         * Array slots start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<HistoryRecordDeposition?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordDeposition> = DepositionParcelCreator()
    }
}
