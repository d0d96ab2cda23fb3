package ru.evtatia.sdk.march

/**
 * Short name of [RuntimeViewModelContext].
 */
typealias h_2<STATE, ACTION, EFFECT> = RuntimeViewModelContext<STATE, ACTION, EFFECT>
