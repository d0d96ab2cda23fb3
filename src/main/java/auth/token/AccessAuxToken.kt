/*
 * AuxToken variant whose single field Gson maps from the JSON key accessToken.
 */
package auth.token

class AccessAuxToken protected constructor() : AuxToken() {

    @com.google.gson.annotations.SerializedName("accessToken")
    private var accessToken: String? = null
}
