package com.vk.superapp.browser.internal.ui.menu.action

/**
 * Drops the action rows whose action the page disabled.
 */
internal class MenuFilterItem(private val disabledActions: List<OtherAction>) : MenuItemProcessor {

    override fun isActionable(item: MenuItem2): Boolean =
        item is MenuItem2.OtherActionItem && item.action in disabledActions

    override fun transform(item: MenuItem2): MenuItem2? = null
}
