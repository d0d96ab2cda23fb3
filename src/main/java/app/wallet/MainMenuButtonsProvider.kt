/*
 * Declares a source of exactly three main menu buttons for a given icon size.
 */
package app.wallet

import ui.items.MainMenuButtonItem2

interface MainMenuButtonsProvider {

    fun getMainMenuButtons(iconSize: Int): Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>
}
