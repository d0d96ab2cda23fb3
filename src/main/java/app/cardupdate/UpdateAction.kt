/*
 * Declares a sealed base type for unlinked-card effects, with no members.
 */
package app.cardupdate

sealed class UnlinkedCardsEffect
