package ru.evtatia.sdk.march

/**
 * Name under which business logic also writes [f_2], the step it returns: `Out(state) { .. }`, `Out.skip(state, source)`.
 */
typealias Out<STATE, ACTION> = f_2<STATE, ACTION>
