package ru.evtatia.sdk.march

/**
 * Result of a business logic that moves to [state] and has the runtime run [command]; the action the command yields
 * goes back to the logic.
 */
fun <STATE, ACTION, EFFECT> withCommand(
    state: STATE,
    command: Command<*, ACTION>
): Triple<STATE, Command<*, ACTION>?, EFFECT?> = Triple(state, command, null)

/**
 * Result of a business logic that moves to this state and has the runtime run [command].
 */
@JvmName("withCommandFromState")
fun <STATE, ACTION, EFFECT> STATE.withCommand(command: Command<*, ACTION>): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withCommand(this, command)
