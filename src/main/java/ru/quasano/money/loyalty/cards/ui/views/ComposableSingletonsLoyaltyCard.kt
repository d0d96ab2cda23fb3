package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import image.ImageScope

@Suppress("PropertyName")
internal object ComposableSingletonsLoyaltyCard {

    /**
     * Both the success and the error state show the large placeholder, so the image looks the same
     * either way.
     */
    internal val `successLambda`: @Composable ImageScope.(AsyncImagePainter.State.c_2) -> Unit = {
        showPlaceholderLarge()
    }

    internal val `errorLambda`: @Composable ImageScope.(AsyncImagePainter.State.b_3) -> Unit = {
        showPlaceholderLarge()
    }
}
