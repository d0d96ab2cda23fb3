package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import image.ImageScope

@Suppress("PropertyName")
internal object ComposableSingletonsPartnerLoyaltyCard {

    /**
     * Success and error both draw the same placeholder image for partner cards.
     */
    internal val `successLambda`: @Composable ImageScope.(AsyncImagePainter.State.c_2) -> Unit = {
        placeholderImage()
    }

    internal val `errorLambda`: @Composable ImageScope.(AsyncImagePainter.State.b_3) -> Unit = {
        placeholderImage()
    }
}
