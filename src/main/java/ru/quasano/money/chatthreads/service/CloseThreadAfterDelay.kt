/*
 * Suspending step that waits out the content's hide-after period, then sends the close-requested
 * action to the presenter's view.
 */
package ru.quasano.money.chatthreads.service

import chat.content.HideAfterContent
import kotlinx.coroutines.CoroutineScope
import app.datetime.format.SleepUtils.sleep

internal class CloseThreadAfterDelay(
    private val content: HideAfterContent,
    private val presenter: ChatMessageServicePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ctx: CoroutineScope) {
        // hideAfter is given in seconds
        sleep(content.hideAfter * 1_000)
        // This runs only after sleep returns, so a hideAfter of 5 sleeps 5000 ms first.
        presenter.onView(CloseRequestedThreadView)
    }
}
