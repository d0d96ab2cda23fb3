/*
 * Renders the three fixed-size tiles of the loyalty card launcher row: an add tile, a promo tile
 * and a saved card tile. Each tile is sized by Dimens.mediumSize and Dimens.largeSize, so they all
 * line up in a row. Each takes only a click callback, and the caller decides what a tap does. Each
 * tile's clickable has a null indication, so taps draw no ripple. Only the saved card tile loads
 * remote content, which it does through Coil, and it falls back to a placeholder.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.SubcomposeAsyncImage
import app.dimens.Dimens
import loyalty.partners.CardEditorResources
import loyalty.LoyaltyDrawables
import ru.quasano.money.loyalty.cards.ui.views.PlaceholderS
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Draws a themed rounded tile with a circled icon at the top left and a title at the bottom left.
 */
@Composable
internal fun CardAddItem(
    onClick: () -> Unit
) {
    // Size comes before background and clickable, so both the rounded fill and the tap area cover
    // the whole tile. The MutableInteractionSource is remembered, so the same instance is kept
    // across recompositions.
    Box(
        modifier = Modifier
            .height(Dimens.mediumSize)
            .width(Dimens.largeSize)
            .background(
                AppTheme.colors.fill.cardBackground,
                shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Serves as the icon's top inset and the title's bottom inset, so both sit the same
        // distance from opposite edges. For example, with a 12dp spacing the icon starts 12dp
        // below the top and the text ends 12dp above the bottom.
        val plusSize = AppTheme.dimens.spacing
        // The clip comes before background, so the fill is painted as a circle. The equal width
        // and height make that circle round rather than oval.
        Box(
            modifier = Modifier
                .padding(start = AppTheme.dimens.spacing, top = plusSize)
                .width(AppTheme.dimens.iconCircleSize)
                .height(AppTheme.dimens.iconCircleSize)
                .clip(CircleShape)
                .background(AppTheme.colors.fill.iconBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Its own Center alignment overrides the parent box's TopStart, so the icon sits in
            // the middle of the circle.
            Icon(
                painter = painterResource(id = DrawableRes2.addIcon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = AppTheme.colors.fill.accent
            )
        }
        // The BottomStart alignment overrides the outer box's TopStart, so the title and the icon
        // share one box but anchor to opposite edges.
        Text(
            text = stringResource(id = CardEditorResources.addCardTitle),
            modifier = Modifier
                .padding(start = AppTheme.dimens.spacing, bottom = plusSize)
                .align(Alignment.BottomStart),
            style = AppTheme.typography.cardText,
            color = AppTheme.colors.text.primary
        )
    }
}

/**
 * Uses the same frame as CardAddItem, but fills it with the accent color and draws the title in
 * onAccent so the text contrasts with that fill.
 */
@Composable
internal fun CardPromoItem(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(Dimens.mediumSize)
            .width(Dimens.largeSize)
            .background(
                AppTheme.colors.fill.accent,
                shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val plusSize = AppTheme.dimens.spacing
        // This box has no size of its own, so the two images' intrinsic sizes set its bounds.
        Box(
            modifier = Modifier
                .padding(start = AppTheme.dimens.spacing, top = plusSize),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = LoyaltyDrawables.promoBackImage),
                contentDescription = null
            )
            // Drawn after the back image, so it stacks on top of it. The imageOffset start padding
            // shifts it right, which leaves the back image's left side uncovered when their widths
            // allow.
            Image(
                modifier = Modifier.padding(start = AppTheme.dimens.imageOffset),
                painter = painterResource(id = LoyaltyDrawables.promoFrontImage),
                contentDescription = null
            )
        }
        // Matches the add tile's bottom-start placement, so the titles line up across the tiles.
        Text(
            text = stringResource(id = CardEditorResources.promoCardTitle),
            modifier = Modifier
                .padding(start = AppTheme.dimens.spacing, bottom = plusSize)
                .align(Alignment.BottomStart),
            style = AppTheme.typography.cardText,
            color = AppTheme.colors.text.onAccent
        )
    }
}

/**
 * When the load succeeds, ContentScale.FillBounds stretches the design to the tile's size whatever
 * its aspect ratio. The Card's rounded shape clips the image corners.
 */
@Composable
internal fun LauncherLoyaltyCard(
    partnerName: String,
    cardDesignUrl: String?,
    onClick: () -> Unit
) {
    // Tests find this tile by the exact literal testTag string, so changing that text breaks any
    // test that matches it.
    Card(
        modifier = Modifier
            .height(Dimens.mediumSize)
            .width(Dimens.largeSize)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .testTag("PrideRelTestTags.savedCardButton"),
        shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
    ) {
        // Coil treats a null model as a load error, so a card without a design URL shows the error
        // slot. Both slots render the same PlaceholderS, so the card keeps its fallback look
        // while loading and after a failure. The imageLoaded flag is computed from the URL alone,
        // so it is false for null or empty and true for any other URL, even one that failed to
        // load.
        SubcomposeAsyncImage(
            model = cardDesignUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize(),
            error = {
                PlaceholderS(
                    title = partnerName,
                    hasImage = !cardDesignUrl.isNullOrEmpty()
                )
            },
            loading = {
                PlaceholderS(
                    title = partnerName,
                    hasImage = !cardDesignUrl.isNullOrEmpty()
                )
            }
        )
    }
}
