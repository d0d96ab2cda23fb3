package ru.evtatia.sdk.march

/**
 * Short name of [withEffect]: moves to [state] and hands [effect] to the view.
 */
fun <STATE, ACTION, EFFECT> b(state: STATE, effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withEffect(state, effect)

/**
 * Short name of [withEffect] on a state: moves to this state and hands [effect] to the view.
 */
@JvmName("bFromState")
fun <STATE, ACTION, EFFECT> STATE.b(effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withEffect(this, effect)

/**
 * Ends, from the step being built on, the collection that an earlier step started under [key] with [e].
 */
fun <STATE : Any, ACTION : Any> Reducer.ReducerScope<STATE, ACTION>.b(key: String) {
    subscriptions.remove(key)
    unsubscriptions.add(key)
}
