package com.vk.superapp.browser.internal.ui.menu.action

/**
 * A processor rewrites only the menu items it accepts through isActionable.
 */
internal interface MenuItemProcessor {

    /**
     * Check item on compability with this processor
     */
    fun isActionable(item: MenuItem): Boolean

    /**
     * Transform item to another item
     *
     * @param item - model to process
     * @return processed model; null drops the item from the menu
     */
    fun transform(item: MenuItem): MenuItem?
}
