package app.cards.presentation

/**
 * Current stage of a card delivery; the stage enums of every delivery type implement it, and [toServerName] turns it
 * back into the name the server and the analytics use.
 */
interface DeliveryStage
