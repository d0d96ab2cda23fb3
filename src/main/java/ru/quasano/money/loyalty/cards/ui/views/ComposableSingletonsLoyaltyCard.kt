/*
 * Holds shared success and error slot lambdas for an async image. Both draw PlaceholderL, so a
 * loaded image and a failed load render identically.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Suppress("PropertyName")
internal object ComposableSingletonsLoyaltyCard {

    internal val `successLambda`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
        PlaceholderL()
    }

    /**
     * Ignores the error state it receives.
     */
    internal val `errorLambda`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        PlaceholderL()
    }
}
