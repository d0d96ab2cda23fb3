package app.packages

import app.packages2.YmPackagesErrorEntity
import com.google.gson.annotations.SerializedName

/**
 * Error answer to a packages request. Only the sealed parent's deserializer builds this; the
 * protected constructor keeps other callers out, and the field is filled by reflection.
 */
class PackagesErrorResponse protected constructor() : PackagesResponse() {

    @SerializedName("error")
    private lateinit var error: YmPackagesErrorEntity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackagesErrorResponse) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Reads error, so calling this before deserialization throws for an uninitialized lateinit.
     */
    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "PackagesErrorResponse(error=$error)"
}
