/*
 * Draws a static loading placeholder made of shimmering blocks, laid out as a full-width,
 * horizontally padded column. The public composable stacks a fixed sequence of two private pieces:
 * rows pairing a card-sized block with a stretching bar, and small indented rectangles between
 * them. All sizes and corner radii come from AppTheme dimens, except the card block width, which
 * is read from a dimension resource.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import dimens.LoyaltyCardDimens
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.shimmer.shimmerBackground

@Composable
internal fun ShimmerPartnerPrideRel() {
        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed order is row, rectangle, two rows, rectangle, two rows, so reordering
            // these calls changes the placeholder's shape.
            ShimmerRowItem()
            ShimmerRectangleItem()
            ShimmerRowItem()
            ShimmerRowItem()
            ShimmerRectangleItem()
            ShimmerRowItem()
            ShimmerRowItem()
        }
}

@Composable
private fun ShimmerRectangleItem() {
    // Padding is applied before size, so the shimmer covers only the sized block and the padding
    // stays as empty space around it, with the start padding indenting it.
    Spacer(
        modifier = Modifier.padding(
            start = AppTheme.dimens.spaceLarge,
            top = AppTheme.dimens.spaceExtraSmall,
            bottom = AppTheme.dimens.spaceSmall
        )
            .size(
                width = AppTheme.dimens.spaceMedium,
                height = AppTheme.dimens.spaceSmall,
            ).shimmerBackground(RoundedCornerShape(AppTheme.dimens.radiusMedium))
    )
}

@Composable
private fun ShimmerRowItem() {
    Row(
        modifier = Modifier.padding(vertical = AppTheme.dimens.spaceSmall),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = loyaltyCardModifier(Modifier.width(dimensionResource(LoyaltyCardDimens.smallCardWidth)))
                .shimmerBackground(RoundedCornerShape(AppTheme.dimens.radiusSmall))
        )
        // weight(1f) gives this bar all the row width left after the fixed-width block and the
        // spacedBy gap.
        Spacer(
            modifier = Modifier.weight(1f)
                .height(AppTheme.dimens.spaceMedium).shimmerBackground(RoundedCornerShape(AppTheme.dimens.radiusSmall))
        )
    }
}
