package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.SessionType

sealed interface EntryPointEffect {

    /**
     * The context of the process was loaded; the user may confirm it with one of [availableSessionOptions].
     */
    data class ContextLoaded(val availableSessionOptions: List<SessionType>) : EntryPointEffect
}
