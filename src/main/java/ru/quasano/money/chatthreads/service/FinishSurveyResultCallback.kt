/*
 * Callback that resumes the held continuation with the received event as a success, ending its
 * suspension.
 */
package ru.quasano.money.chatthreads.service

import app.chatthreads.event.ChatEvent
import kotlin.coroutines.Continuation

internal class FinishSurveyResultCallback(private val continuation: Continuation<ChatEvent>) : (ChatEvent) -> Unit {
    override fun invoke(result: ChatEvent) {
        continuation.resumeWith(Result.success(result))
    }
}
