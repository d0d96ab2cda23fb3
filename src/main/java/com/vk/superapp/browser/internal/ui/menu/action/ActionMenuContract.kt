package com.vk.superapp.browser.internal.ui.menu.action

/**
 * What the rows of the mini-app action menu tell its presenter, and the layout facts they ask it.
 */
internal interface ActionMenuContract {

    /**
     * True when the menu is laid out wide (a tablet or landscape sheet).
     */
    val isWideLayout: Boolean

    /**
     * True when the menu shows its rows packed closer together.
     */
    fun isCompact(): Boolean

    /**
     * True when the menu can show recommended apps.
     */
    fun isAvailable(): Boolean

    fun onHorizontalAction(horizontalAction: HorizontalAction)

    fun onOtherAction(otherAction: OtherAction)

    fun onAboutClick()

    fun onRecommendationClick(recommendation: RecommendationItem)

    /**
     * A tap on a horizontal action button.
     */
    fun onActionClick(action: HorizontalAction) = onHorizontalAction(action)

    /**
     * A tap on an action row.
     */
    fun onActionClick(action: OtherAction) = onOtherAction(action)

    /**
     * A tap on the selected app header opens the app description.
     */
    fun onHeaderClick() = onAboutClick()
}
