/*
 * Gson-mapped response holding a showcase URL and personal data as string key-value pairs;
 * toString prints both fields.
 */
package identification.methods2

import com.google.gson.annotations.SerializedName

data class ConfirmationDataResponse(
    @SerializedName("showcaseUrl")
    var showcaseUrl: String,
    @SerializedName("personalData")
    var personalData: Map<String, String>
) {
    override fun toString(): String {
        return "ConfirmationDataResponse(showcaseUrl=$showcaseUrl, personalData=$personalData)"
    }
}
