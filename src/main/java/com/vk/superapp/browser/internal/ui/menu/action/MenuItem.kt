package com.vk.superapp.browser.internal.ui.menu.action

/**
 * One row of the mini-app action menu. [viewType] picks the row's view holder in
 * [ActionMenuAdapter]; [id] tells rows apart for the diff, so a row whose content changed keeps
 * its id.
 */
internal sealed class MenuItem {

    abstract fun viewType(): Int

    abstract fun id(): Int

    /**
     * The app header: its icon, subtitle and, when [selected], its title and a click to the app
     * description.
     */
    data class MenuHeaderItem(
        val imageUrl: String?,
        val subtitle: String?,
        val selected: Boolean
    ) : MenuItem() {
        override fun viewType(): Int = VIEW_TYPE_HEADER
        override fun id(): Int = VIEW_TYPE_HEADER
    }

    /**
     * The recommended apps strip under its [title]; null title while it is unknown.
     */
    data class RecommendationsItem(
        val title: String?,
        val recommendations: List<RecommendationItem>
    ) : MenuItem() {
        override fun viewType(): Int = VIEW_TYPE_RECOMMENDATIONS
        override fun id(): Int = VIEW_TYPE_RECOMMENDATIONS
    }

    /**
     * The row of horizontal action buttons.
     */
    data class HorizontalActionsItem(
        val actions: List<HorizontalAction>
    ) : MenuItem() {
        override fun viewType(): Int = VIEW_TYPE_HORIZONTAL_ACTIONS
        override fun id(): Int = VIEW_TYPE_HORIZONTAL_ACTIONS
    }

    /**
     * One action row; [isChanged] marks an action that replaced another since the last build.
     */
    data class OtherActionItem(
        val action: OtherAction,
        val isChanged: Boolean = false
    ) : MenuItem() {
        override fun viewType(): Int = VIEW_TYPE_OTHER_ACTION
        override fun id(): Int = VIEW_TYPE_OTHER_ACTION * OTHER_ACTION_ID_STEP + action.ordinal
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_RECOMMENDATIONS = 1
        const val VIEW_TYPE_HORIZONTAL_ACTIONS = 2
        const val VIEW_TYPE_OTHER_ACTION = 3
        const val OTHER_ACTION_ID_STEP = 1000
    }
}
