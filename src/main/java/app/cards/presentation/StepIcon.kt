package app.cards.presentation

/**
 * Step of a card delivery that has its own icon on the delivery screen; the step value enums of every delivery
 * type implement it.
 */
interface StepIcon
