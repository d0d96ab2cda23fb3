/*
 * Success branch of the main-menu-buttons update. It carries the optional theme and the button
 * list that Gson reads through AdaptiveListDeserializer. Both fields are private, so other code
 * sees them only through equals, hashCode and toString.
 */
package settings

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.settings_api.api.model.MainMenuButton
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme

class PostMobileApplicationMainMenuButtonsSuccessResponse protected constructor(
    @SerializedName(value = "theme")
    private val theme: MobileApplicationTheme? = null,
    @JsonAdapter(value = AdaptiveListDeserializer::class)
    @SerializedName(value = "mainMenuButtons")
    private val mainMenuButtons: List<MainMenuButton>
) : PostMobileApplicationMainMenuButtonsResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMobileApplicationMainMenuButtonsSuccessResponse) return false

        // Theme is compared first, then the lists element by element; any difference makes the
        // responses unequal.
        if (theme != other.theme) return false
        if (mainMenuButtons != other.mainMenuButtons) return false

        return true
    }

    override fun hashCode(): Int {
        // A null theme contributes 0. For example, theme hash t and list hash h give 31*t+h.
        var result = theme?.hashCode() ?: 0
        result = 31 * result + mainMenuButtons.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostMobileApplicationMainMenuButtonsSuccessResponse(" +
                "theme=$theme, " +
                "mainMenuButtons=$mainMenuButtons)"
    }
}
