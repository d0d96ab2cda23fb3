/*
 * Draws partner loyalty cards in two sizes inside the shared LoyaltyCardCommon frame. Each card
 * loads a remote image with Coil's SubcomposeAsyncImage and shows a placeholder while the image
 * loads or after it fails. The medium card is clickable, uses the partner name in uppercase as its
 * placeholder and draws a corner icon on top. The small card has a fixed width and uses a drawable
 * placeholder.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import coil.compose.SubcomposeAsyncImage
import dimens.LoyaltyCardDimens
import res.PartnerLoyaltyDrawables
import loyalty.R
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Medium card. The image is drawn at full alpha while loading or after an error, and at 0.6 once
 * it has loaded, so the card background shows through a loaded image.
 */
@Composable
fun PartnerCardM(imageUrl: String?, partnerName: String, onClick: () -> Unit, modifier: Modifier = Modifier) {

    // Image alpha, updated by the image load callbacks
    var alpha by remember { mutableStateOf(1f) }

    // With indication set to null, a tap calls onClick with no ripple. The remembered interaction
    // source keeps one instance across recompositions.
    LoyaltyCardCommon(
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        RoundedCornerShape(AppTheme.dimens.cardCornerRadius),
        AppTheme.dimens.cardElevation
    ) {
        // The Box centres the image and lets the icon below align itself to the bottom end.
        Box(
            modifier = Modifier.background(AppTheme.colors.backgrounds.card),
            contentAlignment = Alignment.Center
        ) {
            // The loading and error slots both show the name placeholder. FillBounds stretches the
            // image to the card's bounds without keeping its aspect ratio.
            SubcomposeAsyncImage(
                model = imageUrl,
                loading = { PlaceholderM(partnerName) },
                onLoading = { alpha = 1.0f },
                onSuccess = { alpha = 0.6f },
                onError = { alpha = 1.0f },
                error = { PlaceholderM(partnerName) },
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                alpha = alpha
            )
            // The icon is declared after the image, so it is drawn on top of it, inset from the
            // bottom-right corner by iconMargin on both sides.
            Icon(
                modifier = Modifier
                    .padding(end = AppTheme.dimens.iconMargin, bottom = AppTheme.dimens.iconMargin)
                    .align(Alignment.BottomEnd),
                painter = painterResource(R.drawable.card_corner_icon),
                contentDescription = null,
                tint = AppTheme.colors.icons.cardIcon
            )
        }
    }
}


/**
 * Small card: it is not clickable and never changes alpha. Its width is fixed by a dimension
 * resource.
 */
@Composable
fun PartnerCardS(modifier: Modifier = Modifier, imageUrl: String?) {

    LoyaltyCardCommon(
        modifier.width(dimensionResource(LoyaltyCardDimens.smallCardWidth)),
        RoundedCornerShape(dimensionResource(LoyaltyCardDimens.smallCardCornerRadius))
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(AppTheme.colors.backgrounds.card),
            contentAlignment = Alignment.Center
        ) {
            // The same drawable placeholder covers both the loading and the failed state.
            SubcomposeAsyncImage(
                model = imageUrl,
                loading = { PlaceholderS() },
                error = { PlaceholderS() },
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        }
    }

}

/**
 * Centred uppercase partner name on a placeholder background, cut to two lines with an ellipsis.
 */
@Composable
private fun PlaceholderM(partnerName: String) {
    Box(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.backgrounds.placeholder),
        contentAlignment = Alignment.Center
    ) {
        // The font size dimension's number is reused as sp, so a 14dp resource gives 14sp. The
        // unspecified lineHeight replaces the theme style's line height.
        Text(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.placeholderTextPadding),
            text = partnerName.uppercase(),
            color = AppTheme.colors.texts.placeholderText,
            style = AppTheme.typography.placeholderStyle.copy(
                fontSize = dimensionResource(LoyaltyCardDimens.placeholderFontSize).value.sp,
                lineHeight = TextUnit.Unspecified
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Internal, so other files in the same module can use it too.
 */
@Composable
internal fun PlaceholderS() {
    Image(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(id = PartnerLoyaltyDrawables.partner_placeholder),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}
