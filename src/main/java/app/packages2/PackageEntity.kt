/*
 * Holds one package as read from JSON: id, type, start and end dates, title, description and url.
 * Only description, end date and title have getters, and toPackageViewEntity reads exactly those
 * three. That mapper formats the end date as "d MMMM yyyy" and throws when title or description is
 * null. equals, hashCode and toString all cover the seven fields in the same order.
 */
package app.packages2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import ru.quasano.money.yoopackages.model.PackageType
import ru.quasano.money.yoopackages.model.deserializer.LocalDateTimeDeserializer

class PackageEntity {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("type")
    private var type: PackageType? = null

    /**
     * Both dates are parsed by LocalDateTimeDeserializer rather than Gson's default handling. A
     * null endDate leaves the view's date null in toPackageViewEntity.
     */
    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("startDate")
    private var startDate: LocalDateTime? = null

    @JsonAdapter(LocalDateTimeDeserializer::class)
    @SerializedName("endDate")
    private var endDate: LocalDateTime? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("url")
    private var url: String? = null

    fun getDescription(): String? {
        return description
    }

    fun getEndDate(): LocalDateTime? {
        return endDate
    }

    fun getTitle(): String? {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageEntity) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds the fields in equals order, multiplying the running value by 31 before each add. With
     * every field null except url "a", each step keeps 0 until the last one adds 97, giving 97;
     * with all fields null the result is 0.
     */
    override fun hashCode(): Int {
        // A null field contributes 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageEntity(id=$id, type=$type, startDate=$startDate, endDate=$endDate, title=$title, description=$description, url=$url)"
    }
}
