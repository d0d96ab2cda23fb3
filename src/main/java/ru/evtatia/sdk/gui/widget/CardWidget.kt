package ru.evtatia.sdk.gui.widget

/**
 * Card of the design system under the name the offer cards use.
 */
typealias CardWidget = CardView
