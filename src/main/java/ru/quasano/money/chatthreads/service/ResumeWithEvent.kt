/*
 * Resumes a suspended coroutine with the received event as its successful result. Invoke each
 * instance at most once, since a continuation may be resumed only once.
 */
package ru.quasano.money.chatthreads.service

import app.chatthreads.event.ChatEvent
import kotlin.coroutines.Continuation

internal class ResumeWithEvent(
        private val continuation: Continuation<ChatEvent>
) : (ChatEvent) -> Unit {
    override fun invoke(event: ChatEvent) {
        continuation.resumeWith(Result.success(event))
    }
}
