/*
 * Success branch of the settings-fetch result. It holds an optional theme and the main menu
 * buttons; Gson reads the button list through AdaptiveListDeserializer. Equality, hash and
 * toString are written by hand over both fields, and both fields are public.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.settings_api.api.model.MainMenuButton
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme

class GetMobileApplicationSettingsSuccessResponse protected constructor(
    @SerializedName(value = "theme")
    val theme: MobileApplicationTheme? = null,
    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName(value = "mainMenuButtons")
    val mainMenuButtons: List<MainMenuButton>
) : GetMobileApplicationSettingsResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMobileApplicationSettingsSuccessResponse) return false

        if (theme != other.theme) return false
        if (mainMenuButtons != other.mainMenuButtons) return false

        return true
    }

    override fun hashCode(): Int {
        // A null theme counts as 0. For example, a null theme with a button list whose hash is h
        // gives 31*0+h = h.
        var result = theme?.hashCode() ?: 0
        result = 31 * result + mainMenuButtons.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetMobileApplicationSettingsSuccessResponse(" +
                "theme=$theme, " +
                "mainMenuButtons=$mainMenuButtons)"
    }
}
