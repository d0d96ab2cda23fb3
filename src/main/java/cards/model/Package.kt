/*
 * Wraps an optional package type parsed from the type key; equality and hash follow that single
 * value, and a null type hashes to 0.
 */
package cards.model

import ru.quasano.money.cards.api.model.PackageType
import com.google.gson.annotations.SerializedName

/**
 * Пакет
 *
 */
class Package(
    @SerializedName("type")
    val type: PackageType?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Package) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Package(type=$type)"
    }
}
