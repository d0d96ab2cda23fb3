package ru.evtatia.sdk.march

/**
 * Short name of [withCommand]: moves to [state] and has the runtime run [command].
 */
fun <STATE, ACTION, EFFECT> c(state: STATE, command: Command<*, ACTION>): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withCommand(state, command)

/**
 * Short name of [withCommand] on a state: moves to this state and has the runtime run [command].
 */
@JvmName("cFromState")
fun <STATE, ACTION, EFFECT> STATE.c(command: Command<*, ACTION>): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withCommand(this, command)
