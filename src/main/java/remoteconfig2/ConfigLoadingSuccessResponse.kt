/*
 * The success variant of the config loading response, with Gson binding features, an emergency
 * alert and a raw applicationConfig object by their JSON names. Equality compares all three
 * fields, and hashCode combines them in the same order, so equal objects get equal hashes.
 */
package remoteconfig2

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import ru.quasano.money.remoteconfig.model.EmergencyAlert
import ru.quasano.money.remoteconfig.model.Features

class ConfigLoadingSuccessResponse protected constructor() : ConfigLoadingResponse() {
    @SerializedName("features")
    var features: Features? = null

    @SerializedName("emergencyAlert")
    var emergencyAlert: EmergencyAlert? = null

    /**
     * Kept as an untyped JsonObject, so its contents are not mapped to a model here.
     */
    @SerializedName("applicationConfig")
    var applicationConfig: JsonObject? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigLoadingSuccessResponse) return false

        if (features != other.features) return false
        if (emergencyAlert != other.emergencyAlert) return false
        if (applicationConfig != other.applicationConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0.
        var result = features?.hashCode() ?: 0
        // Each step multiplies by 31 before adding the next field; for example, field hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        result = 31 * result + (emergencyAlert?.hashCode() ?: 0)
        result = 31 * result + (applicationConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfigLoadingSuccessResponse(features=$features, emergencyAlert=$emergencyAlert, applicationConfig=$applicationConfig)"
    }
}
