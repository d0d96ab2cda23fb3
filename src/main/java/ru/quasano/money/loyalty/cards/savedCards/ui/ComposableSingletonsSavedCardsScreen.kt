/*
 * Holds one shared composable lambda that draws the swipe-to-refresh indicator in the theme tint
 * colour.
 */
package ru.quasano.money.loyalty.cards.savedCards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@Suppress("PropertyName")
internal object ComposableSingletonsSavedCardsScreen {

    /**
     * Passes the refresh state and trigger distance straight through to SwipeRefreshIndicator.
     * Only the content colour is overridden.
     */
    internal val `indicatorLambda`: @Composable (SwipeRefreshState, Dp) -> Unit = { swipeRefreshState, trigger ->
        SwipeRefreshIndicator(
            swipeRefreshState,
            trigger,
            contentColor = AppTheme.colors.theme.tint
        )
    }
}
