package ru.evtatia.sdk.march

/**
 * Result of a business logic that moves to [state] and hands [effect] to the view, with no command to run.
 */
fun <STATE, ACTION, EFFECT> withEffect(state: STATE, effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    Triple(state, null, effect)

/**
 * Result of a business logic that moves to this state and hands [effect] to the view.
 */
@JvmName("withEffectFromState")
fun <STATE, ACTION, EFFECT> STATE.withEffect(effect: EFFECT): Triple<STATE, Command<*, ACTION>?, EFFECT?> =
    withEffect(this, effect)
