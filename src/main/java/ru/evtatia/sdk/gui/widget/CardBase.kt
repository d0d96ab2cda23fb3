package ru.evtatia.sdk.gui.widget

/**
 * Card of the design system under the name the shopping cards use.
 */
typealias CardBase = CardView
