package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen

/**
 * Builds the rows of the action menu from an [ActionMenuState]: the app header, the horizontal
 * action buttons and the action rows, each toggle showing the action its state allows now.
 */
internal abstract class ActionMenuBuilder {

    fun build(state: ActionMenuState): List<MenuItem> {
        val items = mutableListOf<MenuItem>()
        items += MenuItem.MenuHeaderItem(
            imageUrl = state.app.getIconUrl(Screen.dp(HEADER_ICON_SIZE_DP)),
            subtitle = state.app.title,
            // The header opens the app description, so it is always clickable.
            selected = true
        )
        items += buildRecommendations(state)
        items += MenuItem.HorizontalActionsItem(buildHorizontalActions(state))
        items += buildOtherActions(state).map { action ->
            val isChanged = (state.isShowAddToProfileHint && action == state.addToProfileToggle.action) ||
                    (state.isShowBadgesHint && action == state.badgesToggle.action)
            MenuItem.OtherActionItem(action, isChanged)
        }
        return items
    }

    /**
     * The rows shown between the header and the horizontal actions.
     */
    protected abstract fun buildRecommendations(state: ActionMenuState): List<MenuItem>

    protected open fun buildHorizontalActions(state: ActionMenuState): List<HorizontalAction> =
        listOfNotNull(
            HorizontalAction.SHARE,
            state.favoritesToggle.action,
            HorizontalAction.HOME,
            state.typeToggle?.action
        )

    private fun buildOtherActions(state: ActionMenuState): List<OtherAction> =
        listOf(
            OtherAction.COPY,
            state.notificationsToggle.action,
            state.badgesToggle.action,
            state.addToProfileToggle.action,
            state.debugItemToggle.action,
            OtherAction.CLEAR_CACHE,
            OtherAction.REPORT,
            state.deleteToggle.action
        )

    private companion object {
        const val HEADER_ICON_SIZE_DP = 48
    }
}
