/*
 * Gson-deserialized holder for a profile's feature list, with equality and hashing based on that
 * list alone.
 */
package profile.features.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.profileTags.ProfileFeature

/**
 * Profile features response
 */
class ProfileFeaturesResponse {

    /**
     * Profile features
     */
    @SerializedName("profileFeatures")
    var profileFeatures: List<ProfileFeature>? = null
        /**
         * Kotlin callers outside the class can only read the list, while Gson fills it through
         * field reflection.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileFeaturesResponse) return false
        if (profileFeatures != other.profileFeatures) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, and equals treats two null lists as equal.
        return profileFeatures?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfileFeaturesResponse(profileFeatures=$profileFeatures)"
    }

}
