package com.vk.superapp.browser.internal.ui.menu.action

/**
 * A menu entry that switches between two actions: [onAction] while [isOn] reports true (the
 * action that undoes the state, such as "remove from favorites"), [offAction] otherwise. The flag
 * is read each time [action] is, so the menu shows the state of its latest build.
 */
internal class ActionToggle<T>(
    private val isOn: () -> Boolean,
    val onAction: T,
    val offAction: T
) {

    val action: T
        get() = if (isOn()) onAction else offAction
}
