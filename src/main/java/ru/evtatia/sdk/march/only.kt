package ru.evtatia.sdk.march

/**
 * Result of a business logic that moves to [state] with no command to run and no effect to show.
 */
fun <STATE, ACTION, EFFECT> only(state: STATE): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    Triple(state, null, null)
