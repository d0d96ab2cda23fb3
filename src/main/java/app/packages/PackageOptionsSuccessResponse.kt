package app.packages

import app.packages2.PackageOptionEntity
import com.google.gson.annotations.SerializedName

/**
 * Successful answer to a package options request: the options that can be chosen. Only the sealed
 * parent's deserializer builds this, and the field is filled by reflection.
 */
class PackageOptionsSuccessResponse protected constructor() : PackageOptionsResponse() {

    @SerializedName("packageOptions")
    lateinit var packageOptions: List<PackageOptionEntity>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageOptionsSuccessResponse) return false
        if (packageOptions != other.packageOptions) return false

        return true
    }

    override fun hashCode(): Int = packageOptions.hashCode()
    override fun toString(): String = "PackageOptionsSuccessResponse(packageOptions=$packageOptions)"
}
