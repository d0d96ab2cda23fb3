package app.packages

import app.packages2.PackageEntity
import com.google.gson.annotations.SerializedName

/**
 * Successful answer to a packages request: the user's packages. Only the sealed parent's
 * deserializer builds this, and the field is filled by reflection.
 */
class PackagesSuccessResponse protected constructor() : PackagesResponse() {

    @SerializedName("packages")
    lateinit var packages: List<PackageEntity>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackagesSuccessResponse) return false
        if (packages != other.packages) return false

        return true
    }

    override fun hashCode(): Int = packages.hashCode()
    override fun toString(): String = "PackagesSuccessResponse(packages=$packages)"
}
