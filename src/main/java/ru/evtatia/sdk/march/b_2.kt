package ru.evtatia.sdk.march

/**
 * Short name of [Command].
 */
typealias b_2<T, ACTION> = Command<T, ACTION>
