/*
 * Renders a tappable loyalty card row with an image tile on the left and up to three text blocks
 * on the right, both sides given weight 1f. The public composable builds the row and decides which
 * text blocks appear. The private one builds the tile: it loads imageUrl with Coil and falls back
 * to a placeholder built from partnerName. Taps anywhere on the row go to onClick.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import coil.compose.SubcomposeAsyncImage

import ru.evtatia.sdk.guiCompose.theme.AppTheme

import text.FontSizes

@Composable
fun LoyaltyCardMDetailed(
    partnerName: String,
    imageUrl: String?,
    cardTitle: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click uses indication = null, so there is no ripple or press highlight. The interaction
    // source is remembered so the same instance is kept across recompositions.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) and end padding are passed as the tile's modifier; the text column
        // mirrors them with start padding, giving a gap of two cardContentGap between the halves.
        LoyaltyCardDetailed(
            partnerName,
            imageUrl,
            modifier = Modifier
                .weight(1f)
                .padding(end = AppTheme.spaces.cardContentGap)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.spaces.cardContentGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty partnerName hides this line. It also hides the cardTitle line below,
            // because that condition requires a non-empty partnerName.
            if (partnerName.isNotEmpty()) {
                Text(
                    text = partnerName,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.font.title3
                )
            }
            // cardTitle appears only as a second, distinct line. For example, partnerName "Coffee"
            // with cardTitle "Coffee" shows one line, "Coffee" with "Gold" shows two, and "" with
            // "Gold" shows none.
            if (cardTitle.isNotEmpty() && partnerName.isNotEmpty() && partnerName!= cardTitle) {
                Text(
                    text = cardTitle,
                    modifier = Modifier.padding(top = AppTheme.spaces.textGap),
                    color = AppTheme.colors.content.tertiary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.font.mediumMicro.copy(
                        fontSize = FontSizes.caption,
                        lineHeight = TextUnit.Unspecified
                    )
                )
            }
            // Both null and "" skip this block, so orEmpty only satisfies the non-null String
            // parameter and never produces blank text here.
            if (subtitle.isNullOrEmpty().not()) {
                Text(
                    text = subtitle.orEmpty(),
                    modifier = Modifier.padding(top = AppTheme.spaces.textGap),
                    color = AppTheme.colors.content.tertiary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.font.mediumMicro.copy(
                        fontSize = FontSizes.caption,
                        lineHeight = TextUnit.Unspecified
                    )
                )
            }
        }
    }
}

/**
 * Draws the image tile inside the shared card shell with rounded corners. The title is used only
 * for the placeholder, which also receives whether imageUrl is non-empty.
 */
@Composable
private fun LoyaltyCardDetailed(
    title: String,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    LoyaltyCardCommon(
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.spaces.cardCorner)
    ) {
        // The bg.primary background sits behind the image. FillBounds stretches the picture to the
        // tile on both axes, ignoring its aspect ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.bg.primary),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder is shown both while the image loads and when loading fails
            SubcomposeAsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                loading = {
                    PlaceholderS(title, imageUrl.isNullOrEmpty().not())
                },
                error = {
                    PlaceholderS(title, imageUrl.isNullOrEmpty().not())
                }
            )
        }
    }
}
