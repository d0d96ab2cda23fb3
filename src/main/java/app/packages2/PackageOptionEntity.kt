/*
 * Holds one package option read from JSON: type, title, description and an activation method that
 * Gson builds through PackageActivationMethod's own deserializer. Only the activation method is
 * exposed. Equality compares all four fields, and for the activation method it relies on the
 * subclasses' equals, which compare type plus their URL field.
 */
package app.packages2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.yoopackages.model.PackageType

class PackageOptionEntity {
    @SerializedName("type")
    private var type: PackageType? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("activationMethod")
    private var activationMethod: PackageActivationMethod? = null

    fun getActivationMethod(): PackageActivationMethod? {
        return activationMethod
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageOptionEntity) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (activationMethod != other.activationMethod) return false

        return true
    }

    /**
     * type, title, description and activationMethod may each be null, contributing 0.
     */
    override fun hashCode(): Int {
        // Fields are combined in equals order with the factor 31, so equal options, including
        // equal activation subclasses, hash alike.
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + activationMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageOptionEntity(type=$type, title=$title, description=$description, activationMethod=$activationMethod)"
    }
}
