package ru.evtatia.sdk.march

/**
 * Result of a business logic that moves to this state with no command to run and no effect to show.
 */
fun <STATE, ACTION, EFFECT> STATE.next(): Triple<STATE, Command<*, ACTION>?, EFFECT?> = only(this)
