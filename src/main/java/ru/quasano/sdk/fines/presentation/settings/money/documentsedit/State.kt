/*
 * Values of the presenter's state; the edit screen resets it to FREE when removal is declined.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsedit

enum class State {
    FREE, SAVING, REMOVING
}
