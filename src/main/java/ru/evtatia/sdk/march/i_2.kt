package ru.evtatia.sdk.march

/**
 * Short names of [only], [withEffect] and [withCommand], which build the results of a business logic that answers
 * each action with a [Triple]: the next state, the [Command] the runtime runs next (or null) and the effect the view
 * is handed (or null).
 */
object i_2 {

    /**
     * Moves to [state] with no command and no effect.
     */
    fun <STATE, ACTION, EFFECT> a(state: STATE): Triple<STATE, Command<*, ACTION>?, EFFECT?> = only(state)

    /**
     * Moves to [state] and hands [effect] to the view.
     */
    fun <STATE, ACTION, EFFECT> b(state: STATE, effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
        withEffect(state, effect)

    /**
     * Moves to [state] and has the runtime run [command].
     */
    fun <STATE, ACTION, EFFECT> c(state: STATE, command: Command<*, ACTION>): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
        withCommand(state, command)
}
