/*
 * Supplies each button's title as its category id in decimal, so SEARCH gets the title "-7".
 */
package app.mainmenu

import app.mainmenu.MainMenuButtonMapper.toCategoryId
import app.shopping.holder.MenuButtonTitleMapper
import ru.quasano.money.settings_api.api.model.MainMenuButton

class MainMenuButtonLabeler : MenuButtonTitleMapper {
    override fun mapTitle(button: MainMenuButton): String {
        return with(MainMenuButtonMapper) { button.toCategoryId() }.toString()
    }
}
