package ru.evtatia.sdk.gui.widget

/**
 * Card of the design system under the name the bonus receiver card uses.
 */
typealias BaseCardView = CardView
