package com.vk.superapp.browser.internal.ui.menu.action

/**
 * For a page that sets its own menu: the horizontal actions lose the buttons that leave the app
 * for the catalog of all apps or all games.
 */
internal class AppsItem : MenuItemProcessor {

    override fun isActionable(item: MenuItem): Boolean = item is MenuItem.HorizontalActionsItem

    override fun transform(item: MenuItem): MenuItem? =
        (item as MenuItem.HorizontalActionsItem).copy(
            actions = item.actions.filter {
                it != HorizontalAction.ALL_SERVICES && it != HorizontalAction.ALL_GAMES
            }
        )
}
