/*
 * Represents a history record that Gson builds from JSON and that can also be passed through an
 * Android Parcel. JSON keys map onto constructor properties by their SerializedName, with custom
 * adapters for the date, the operations list and the status. writeToParcel flattens the fields in
 * a fixed order, and HistoryRecordUnknownCreator reads them back in that same order to rebuild the
 * record.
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

/**
 * The private properties group and favorite reach callers only through the label and isEnabled
 * overrides below.
 */
data class HistoryRecordUnknown(
    @SerializedName("id")
    override val id: String,
    @SerializedName("group")
    private val group: String,
    @SerializedName("supportIdentifier")
    private val supportIdentifier: String,
    @SerializedName("type")
    private val type: HistoryRecordType?,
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
    override val favoriteId: String?
) : HistoryRecord() {

    /**
     * The base-class properties map onto favorite and group, so isEnabled means "is favorite"
     * here.
     */
    override val isEnabled: Boolean get() = favorite
    override val label: String get() = group

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(group)
        writeString(supportIdentifier)
        // Because type is nullable, a 0 or 1 marker is written first, and the creator reads the
        // marker before deciding whether a name follows.
        if (type == null) writeInt(0) else {
            writeInt(1)
            writeString(type.name)
        }
        // dateTime goes into the parcel as a Serializable and is cast back to LocalDateTime when
        // read.
        writeSerializable(dateTime)
        writeString(title)
        writeInt(if (favorite) 1 else 0)
        // The count comes before the names so the reader knows how many to take; for example, two
        // operations write 2 and then two enum names.
        writeInt(availableOperations.size)
        availableOperations.forEach { writeString(it.name) }
        writeString(status.name)
        writeString(favoriteId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRecordUnknown> = HistoryRecordUnknownCreator()
    }

    class HistoryRecordUnknownCreator : Parcelable.Creator<HistoryRecordUnknown> {
        /**
         * Reads must match the write order exactly, since one shifted read corrupts every later
         * field; valueOf throws if a stored name matches no enum constant.
         */
        override fun createFromParcel(source: Parcel): HistoryRecordUnknown {
            val id = source.readString()!!
            val group = source.readString()!!
            val supportIdentifier = source.readString()!!
            val type = if (source.readInt() == 0) null else HistoryRecordType.valueOf(source.readString()!!)
            val dateTime = source.readSerializable() as LocalDateTime
            val title = source.readString()!!
            val favorite = source.readInt() != 0
            val availableOperationsCount = source.readInt()
            val availableOperations = MutableList(availableOperationsCount) {
                AvailableOperationsType.valueOf(source.readString()!!)
            }
            val status = StatusType.valueOf(source.readString()!!)
            // favoriteId is read without !!, so a null value survives the round trip.
            val favoriteId = source.readString()

            return HistoryRecordUnknown(
                id, group, supportIdentifier, type, dateTime, title, favorite, availableOperations, status, favoriteId
            )
        }

        override fun newArray(size: Int): Array<HistoryRecordUnknown?> = arrayOfNulls(size)
    }
}
