package com.vk.superapp.browser.internal.ui.menu.action

/**
 * Drops the action rows whose action the page disabled.
 */
internal class MenuFilterItem(private val disabledActions: List<OtherAction>) : MenuItemProcessor {

    override fun isActionable(item: MenuItem): Boolean =
        item is MenuItem.OtherActionItem && item.action in disabledActions

    override fun transform(item: MenuItem): MenuItem? = null
}
