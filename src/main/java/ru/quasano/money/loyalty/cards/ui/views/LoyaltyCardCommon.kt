package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Width to height ratio of a loyalty card: the format of a plastic bank card (85.6 x 53.98 mm).
 */
private const val LOYALTY_CARD_ASPECT_RATIO = 85.6f / 53.98f

/**
 * Gives [modifier] the proportions of a loyalty card, so cards and their shimmers match.
 */
fun loyaltyCardModifier(modifier: Modifier): Modifier = modifier.aspectRatio(LOYALTY_CARD_ASPECT_RATIO)

/**
 * The frame every loyalty and partner card is drawn in: a card of loyalty card proportions with the
 * given shape, elevation and background, holding [content].
 */
@Composable
fun LoyaltyCardCommon(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(AppTheme.dimens.cardCorner),
    elevation: Dp = 0.dp,
    color: Color = AppTheme.colors.background.card,
    content: @Composable () -> Unit
) {
    Card(
        modifier = loyaltyCardModifier(modifier),
        shape = shape,
        backgroundColor = color,
        elevation = elevation,
        content = content
    )
}
