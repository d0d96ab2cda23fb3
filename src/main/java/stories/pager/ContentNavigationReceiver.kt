/*
 * Turns broadcast intents into pager navigation: onReceive matches the intent action against the
 * two constants and runs the matching callback.
 */
package stories.pager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ContentNavigationReceiver(
    private val onNextClick: () -> Unit,
    private val onPreviousClick: () -> Unit
): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action falls through and does nothing.
        when (intent?.action) {
            NEXT_CONTENT_ACTION -> onNextClick.invoke()
            PREVIOUS_CONTENT_ACTION -> onPreviousClick.invoke()
        }
    }


    internal companion object {
        internal const val NEXT_CONTENT_ACTION =
            "ru.quasano.money.milanor.container.presentation.NEXT_CONTENT_ACTION"
        internal const val PREVIOUS_CONTENT_ACTION =
            "ru.quasano.money.milanor.container.presentation.PREVIOUS_CONTENT_ACTION"
    }

}
