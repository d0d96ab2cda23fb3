package ru.evtatia.sdk.gui.widget

/**
 * Card of the design system under the name the image pager card uses.
 */
typealias ImagePagerCard = CardView
