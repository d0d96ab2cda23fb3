/*
 * Contract for converting a list of menu buttons into title strings.
 */
package app.settings.menu

import ru.quasano.money.settings_api.api.model.MainMenuButton

interface MainMenuButtonMapper {

    fun mapButtons(buttons: List<MainMenuButton>): List<String>
}
