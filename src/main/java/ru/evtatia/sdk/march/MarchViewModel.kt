package ru.evtatia.sdk.march

/**
 * Name under which screens and factories also know [RuntimeViewModel]: a factory may check for
 * `MarchViewModel::class.java` while its screen asks for `RuntimeViewModel::class.java`, so both must be one class.
 */
typealias MarchViewModel<STATE, ACTION, EFFECT> = RuntimeViewModel<STATE, ACTION, EFFECT>
