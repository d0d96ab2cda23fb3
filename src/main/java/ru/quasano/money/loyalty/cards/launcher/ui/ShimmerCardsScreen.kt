/*
 * Draws the loading placeholder for the cards screen: a horizontally scrollable row of two
 * card-sized blocks, the first on the accent shimmer colour and the second on the base colour.
 * Both blocks call ShimmerItems, which stacks a shimmering square and a shorter bar in their
 * top-start corner.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dimens.Dimens
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.shimmer.shimmerBackground

@Composable
private fun ShimmerAccentCard() {
    // The size comes from Dimens, not AppTheme.dimens, and is the same in ShimmerCard, so both
    // blocks match in the row.
    Column(
        modifier = Modifier
            .height(Dimens.mediumSize)
            .width(Dimens.largeSize)
            .background(
                color = AppTheme.colors.shimmer.accent,
                shape = RoundedCornerShape(AppTheme.dimens.cornerLarge)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerItems()
    }
}

@Composable
fun ShimmerCard() {
    Column(
        modifier = Modifier
            .height(Dimens.mediumSize)
            .width(Dimens.largeSize)
            .background(
                color = AppTheme.colors.shimmer.base,
                shape = RoundedCornerShape(AppTheme.dimens.cornerLarge)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerItems()
    }
}

@Composable
fun ShimmerCardsScreen() {
    // The padding comes after horizontalScroll, so the side and bottom insets sit inside the
    // scrolled content and move with the cards.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spaceMedium)
            .padding(bottom = AppTheme.dimens.spaceMedium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceLarge),
        verticalAlignment = Alignment.Top
    ) {
        ShimmerAccentCard()

        ShimmerCard()
    }
}

@Composable
private fun ShimmerItems() {
    // Padding comes before the size, so the shimmer covers only the itemSize square and not its
    // spaceMedium inset from the top and start edges.
    Spacer(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceMedium,
                top = AppTheme.dimens.spaceMedium,
            )
            .height(AppTheme.dimens.itemSize)
            .width(AppTheme.dimens.itemSize)
            .shimmerBackground(
                shape = RoundedCornerShape(AppTheme.dimens.cornerLarge)
            )
    )
    // The bar sits spaceSmall below the square. Because the Column uses Arrangement.Top, any card
    // height left over stays below this bar.
    Spacer(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.spaceMedium,
                top = AppTheme.dimens.spaceSmall,
                bottom = AppTheme.dimens.spaceMedium,
            )
            .height(AppTheme.dimens.spaceMedium)
            .width(Dimens.smallSize)
            .shimmerBackground(
                shape = RoundedCornerShape(AppTheme.dimens.cornerSmall)
            )
    )
}
