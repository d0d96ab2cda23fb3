package ru.evtatia.sdk.march

/**
 * Work that a business logic asks the runtime to do: the command processor runs it, gets a result of type [T] and
 * turns it into the next action with [transform].
 */
interface Command<T, out ACTION> {

    val transform: (T) -> ACTION
}
