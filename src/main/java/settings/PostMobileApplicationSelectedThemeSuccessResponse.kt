/*
 * Success branch of the selected-theme update. It has the same shape as the main-menu success: an
 * optional theme plus the buttons that Gson reads through AdaptiveListDeserializer. Both fields
 * are private, so other code sees them only through the hand-written equals, hashCode and
 * toString.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.settings_api.api.model.MainMenuButton
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme

class PostMobileApplicationSelectedThemeSuccessResponse protected constructor(
    @SerializedName(value = "theme")
    private val theme: MobileApplicationTheme? = null,
    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName(value = "mainMenuButtons")
    private val mainMenuButtons: List<MainMenuButton>
) : PostMobileApplicationSelectedThemeResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMobileApplicationSelectedThemeSuccessResponse) return false

        // The themes must match, with null equal only to null, and then the lists must match
        // element by element.
        if (theme != other.theme) return false
        if (mainMenuButtons != other.mainMenuButtons) return false

        return true
    }

    override fun hashCode(): Int {
        // A null theme gives 0. For example, theme hash t and list hash h give 31*t+h.
        var result = theme?.hashCode() ?: 0
        result = 31 * result + mainMenuButtons.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostMobileApplicationSelectedThemeSuccessResponse(" +
                "theme=$theme, " +
                "mainMenuButtons=$mainMenuButtons)"
    }
}
