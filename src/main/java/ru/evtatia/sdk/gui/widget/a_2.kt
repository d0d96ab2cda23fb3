package ru.evtatia.sdk.gui.widget

/**
 * Card of the design system under its shortened name.
 */
typealias a_2 = CardView
