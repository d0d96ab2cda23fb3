package ru.evtatia.sdk.march

/**
 * Short name of [only]: moves to [state] with no command and no effect.
 */
fun <STATE, ACTION, EFFECT> a(state: STATE): Triple<STATE, Command<*, ACTION>?, EFFECT?> = only(state)

/**
 * Short name of [next]: moves to this state with no command and no effect.
 */
@JvmName("aFromState")
fun <STATE, ACTION, EFFECT> STATE.a(): Triple<STATE, Command<*, ACTION>?, EFFECT?> = only(this)
