package ru.evtatia.sdk.gui.widgetV2.card

/**
 * Card details model under its shortened name.
 */
typealias a_2 = CardDetailsModel
