/*
 * Turns menu buttons into titles through the injected MenuButtonTitleMapper and keeps the input
 * order.
 */
package app.settings.menu

import app.logging.YooLogger
import app.shopping.holder.MenuButtonTitleMapper
import ru.quasano.money.settings_api.api.model.MainMenuButton

class DefaultMainMenuButtonMapper(
    private val integration: MenuButtonTitleMapper
) : MainMenuButtonMapper {

    override fun mapButtons(buttons: List<MainMenuButton>): List<String> {
        val titles = mutableListOf<String>()
        buttons.forEach { button ->
            try {
                titles.add(integration.mapTitle(button))
            } catch (e: IllegalArgumentException) {
                YooLogger.debug("Common", "MainMenuButtonMapper", e)
            }
        }
        return titles
    }
}
