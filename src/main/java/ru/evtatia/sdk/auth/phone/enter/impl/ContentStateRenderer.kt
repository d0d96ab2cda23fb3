/*
 * Execute suspends while businessLogic.showState runs on the value that scope.c() yields, so it
 * must be called from a coroutine.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.f_2.a_2

internal class ContentStateRenderer(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val scope: a_2<PhoneEnter.State.Content, PhoneEnter.Action>
) {
    suspend fun execute() = businessLogic.showState(scope.c())
}
