/*
 * Request body pairing a registration certificate with a license plate, serialized by Gson under
 * the annotated names. The internal constructor limits creation to the same module, and equals,
 * hashCode and toString all use both fields.
 */
package licenseplates

import com.google.gson.annotations.SerializedName

class LicensePlateInfo internal constructor(
    @SerializedName("registrationCertificate")
    val registrationCertificate: String,
    @SerializedName("licensePlate")
    private val licensePlate: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicensePlateInfo) return false


        if (registrationCertificate != other.registrationCertificate) return false
        if (licensePlate != other.licensePlate) return false

        return true
    }

    /**
     * Combines the hashes in declaration order with multiplier 31, matching the two comparisons in
     * equals.
     */
    override fun hashCode(): Int {
        var result = registrationCertificate.hashCode()
        result = 31 * result + licensePlate.hashCode()
        return result
    }

    override fun toString(): String {
        return "LicensePlateInfo(registrationCertificate=$registrationCertificate, licensePlate=$licensePlate)"
    }


}
