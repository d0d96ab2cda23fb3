package ru.evtatia.sdk.march

/**
 * Short name of [RuntimeViewModel].
 */
typealias g_2<STATE, ACTION, EFFECT> = RuntimeViewModel<STATE, ACTION, EFFECT>
