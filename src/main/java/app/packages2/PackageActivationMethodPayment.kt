/*
 * Holds an activation method that leads to a payment showcase, filled from the JSON keys
 * showcaseUrl and type into private fields with no setters. Only showcaseUrl is exposed. equals
 * and hashCode both use the two fields, so instances with equal fields always hash alike.
 */
package app.packages2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.yoopackages.model.PackageActivationType

/**
 * Способ активации пакета: переход на витрину для оплаты.
 */
class PackageActivationMethodPayment protected constructor() : PackageActivationMethod() {

    @SerializedName("showcaseUrl")
    private var showcaseUrl: String? = null

    @SerializedName("type")
    private var type: PackageActivationType? = null

    fun getShowcaseUrl(): String? = showcaseUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageActivationMethodPayment) return false
        if (type != other.type) return false
        if (showcaseUrl != other.showcaseUrl) return false
        return true
    }

    /**
     * A null type also yields 0 here, since Kotlin's hashCode on a nullable value returns 0 for
     * null.
     */
    override fun hashCode(): Int {
        // A null showcaseUrl contributes 0, as equals treats two null values as equal.
        var result = type.hashCode()
        result = 31 * result + (showcaseUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageActivationMethodPayment(type=$type, showcaseUrl=$showcaseUrl)"
    }
}
