/*
 * Request body carrying the main menu buttons under the "mainMenuButtons" key. Its ModelGroup
 * annotation holds the main-menu-buttons path.
 */
package settings

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import ru.quasano.money.settings_api.api.model.MainMenuButton

@ModelGroup("wallet/v1/settings/mobile-application/main-menu-buttons/")
class PostMobileApplicationMainMenuButtonsRequest(
    @SerializedName(value = "mainMenuButtons")
    private val mainMenuButtons: List<MainMenuButton>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMobileApplicationMainMenuButtonsRequest) return false

        // Two requests are equal when their lists hold equal buttons in the same order.
        if (mainMenuButtons != other.mainMenuButtons) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes straight from the list, so it matches for equal lists.
        return mainMenuButtons.hashCode()
    }

    override fun toString(): String {
        return "PostMobileApplicationMainMenuButtonsRequest(" +
                "mainMenuButtons=$mainMenuButtons)"
    }
}
