/*
 * Room entity for the sba_data table, with one row per stored analytics event. Each row holds the
 * event's category, action, type and value, a timestamp, device context and a sorted properties
 * map. Every row points at a meta row and a profile row by foreign key. equals, hashCode and
 * toString each cover every column, so two instances are equal only when every stored value, the
 * id included, matches.
 */
package ru.melrano.mobile.clickstream.db.processor.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converters.SortedMapConverter
import java.util.SortedMap

/**
 * Both keys point at the parents' _id columns. No onDelete action is set, so deleting a referenced
 * meta or profile row does not cascade to these rows.
 */
@Entity(
    tableName = "sba_data",
    foreignKeys = [
        ForeignKey(
            entity = SberbankAnalyticsMetaDBEntity::class,
            parentColumns = arrayOf("_id"),
            childColumns = arrayOf("meta_id")
        ),
        ForeignKey(
            entity = SberbankAnalyticsProfileDBEntity::class,
            parentColumns = arrayOf("_id"),
            childColumns = arrayOf("profile_id")
        )
    ]
)
/**
 * ownId defaults to 0 so that Room's autoGenerate assigns a new id on insert. metaId and profileId
 * must name existing parent rows. propertiesMap is stored through SortedMapConverter.
 */
class SberbankAnalyticsDataDBEntity constructor(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private var ownId: Long = 0L,

    @ColumnInfo(name = "meta_id")
    private var metaId: Int = 0,

    @ColumnInfo(name = "profile_id")
    private var profileId: Int = 0,

    @ColumnInfo(name = "is_sending")
    private var isSending: Boolean = false,

    @ColumnInfo(name = "event_category")
    private var eventCategory: String? = null,

    @ColumnInfo(name = "event_action")
    private var eventAction: String = "",

    @ColumnInfo(name = "event_type")
    private var eventType: String? = null,

    @ColumnInfo(name = "value")
    private var value: String? = null,

    @ColumnInfo(name = "time_stamp")
    private var timeStamp: String = "",

    @ColumnInfo(name = "geo_latitude")
    private var geoLatitude: String? = null,

    @ColumnInfo(name = "geo_longitude")
    private var geoLongitude: String? = null,

    @ColumnInfo(name = "cellular_provider")
    private var cellularProvider: String? = null,

    @ColumnInfo(name = "battery_level")
    private var batteryLevel: String? = null,

    @ColumnInfo(name = "connection_type")
    private var connectionType: String? = null,

    @ColumnInfo(name = "internal_ip")
    private var internalIP: String? = null,

    @ColumnInfo(name = "properties_map")
    @TypeConverters(SortedMapConverter::class)
    private var propertiesMap: SortedMap<String, String>? = null

) {

    // The class check uses javaClass rather than is, so an instance never equals an instance of a
    // subclass. Fields are compared in declaration order, and the first mismatch returns false.
    // Nullable fields are compared with ==, so two nulls match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SberbankAnalyticsDataDBEntity

        if (ownId != other.ownId) return false
        if (metaId != other.metaId) return false
        if (profileId != other.profileId) return false
        if (isSending != other.isSending) return false
        if (eventCategory != other.eventCategory) return false
        if (eventAction != other.eventAction) return false
        if (eventType != other.eventType) return false
        if (value != other.value) return false
        if (timeStamp != other.timeStamp) return false
        if (geoLatitude != other.geoLatitude) return false
        if (geoLongitude != other.geoLongitude) return false
        if (cellularProvider != other.cellularProvider) return false
        if (batteryLevel != other.batteryLevel) return false
        if (connectionType != other.connectionType) return false
        if (internalIP != other.internalIP) return false
        // Map equality compares entries, so two maps holding the same keys and values are equal.
        if (propertiesMap != other.propertiesMap) return false

        return true
    }

    // Folds the same fields that equals checks with a multiplier of 31, so equal instances get
    // equal hashes. A null field adds 0, and isSending adds 1 or 0. For example, with ownId 1 and
    // metaId 2, the result after the second step is 31 * 1 + 2 = 33.
    override fun hashCode(): Int {
        var result = ownId.hashCode()
        result = 31 * result + metaId.hashCode()
        result = 31 * result + profileId.hashCode()
        result = 31 * result + (if (isSending) 1 else 0)
        result = 31 * result + (eventCategory?.hashCode() ?: 0)
        result = 31 * result + eventAction.hashCode()
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (geoLatitude?.hashCode() ?: 0)
        result = 31 * result + (geoLongitude?.hashCode() ?: 0)
        result = 31 * result + (cellularProvider?.hashCode() ?: 0)
        result = 31 * result + (batteryLevel?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (internalIP?.hashCode() ?: 0)
        result = 31 * result + (propertiesMap?.hashCode() ?: 0)
        return result
    }

    // The output lists every column, so logging an instance writes the location, IP and properties
    // values in full.
    override fun toString(): String {
        return "SberbankAnalyticsDataDBEntity(ownId=$ownId, " +
                "metaId=$metaId, " +
                "profileId=$profileId, " +
                "isSending=$isSending, " +
                "eventCategory=$eventCategory, " +
                "eventAction=$eventAction, " +
                "eventType=$eventType, " +
                "value=$value, " +
                "timeStamp=$timeStamp, " +
                "geoLatitude=$geoLatitude, " +
                "geoLongitude=$geoLongitude, " +
                "cellularProvider=$cellularProvider, " +
                "batteryLevel=$batteryLevel, " +
                "connectionType=$connectionType, " +
                "internalIP=$internalIP, " +
                "propertiesMap=$propertiesMap)"
    }
}
