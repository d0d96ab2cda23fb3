/*
 * Contract for turning a MainMenuButton into its title string.
 */
package app.shopping.holder

import ru.quasano.money.settings_api.api.model.MainMenuButton

interface MenuButtonTitleMapper {

    fun mapTitle(button: MainMenuButton): String

}
