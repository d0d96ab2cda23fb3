/*
 * Holds an activation method that sends the user to an external address, read from the JSON keys
 * type and url into private fields with no setters. Only url is exposed, while equality, hashing
 * and text cover both fields.
 */
package app.packages2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.yoopackages.model.PackageActivationType

/**
 * Способ активации пакета: внешний переход.
 */
class PackageActivationMethodExternal protected constructor() : PackageActivationMethod() {

    @SerializedName("type")
    private var type: PackageActivationType? = null

    @SerializedName("url")
    private var url: String? = null

    fun getUrl(): String? = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageActivationMethodExternal) return false
        if (type != other.type) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines type and then url with the factor 31, the same two fields that equals compares. A
     * null type also gives 0, because Kotlin's hashCode on a nullable value returns 0 for null.
     */
    override fun hashCode(): Int {
        // A null url contributes 0, as equals accepts null urls.
        var result = type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageActivationMethodExternal(type=$type, url=$url)"
    }
}
