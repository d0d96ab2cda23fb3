/*
 * Takes the buttons that the manager reports as selected for the icon size and returns the first
 * three. At least three are needed, and any past the third are dropped.
 */
package app.wallet

import ru.quasano.money.utils.managers.MainMenuButtonsManager
import ui.items.MainMenuButtonItem2

class MainMenuButtonsProviderImpl(private val mainMenuButtonsManager: MainMenuButtonsManager) : MainMenuButtonsProvider {

    override fun getMainMenuButtons(iconSize: Int): Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2> {
        val buttons = mainMenuButtonsManager.getSelectedButtons(iconSize)
        return Triple(buttons[0], buttons[1], buttons[2])
    }
}
