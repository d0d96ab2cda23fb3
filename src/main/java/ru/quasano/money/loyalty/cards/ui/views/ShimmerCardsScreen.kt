/*
 * Draws a loading placeholder of three rows, each holding two equal-width shimmering rounded
 * blocks. Each block starts from loyaltyCardModifier, then gets its weight and shimmer background.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.shimmer.shimmerBackground

/**
 * This is a RowScope extension because weight is only available inside a Row. Giving both cards
 * weight(1f) splits what remains of the row after spacing evenly.
 */
@Composable
private fun RowScope.ShimmerCard() {
    Spacer(
        modifier = loyaltyCardModifier(Modifier)
            .weight(1f)
            .shimmerBackground(RoundedCornerShape(AppTheme.spacing.medium))
    )
}

@Composable
fun ShimmerCardsScreen() {
    // spacedBy with CenterVertically keeps large gaps between rows and centres the group in the
    // available height instead of pinning it to the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(
            AppTheme.spacing.large,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Three rows of two give six placeholder cards.
        repeat(3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
                verticalAlignment = Alignment.Top
            ) {
                ShimmerCard()
                ShimmerCard()
            }
        }
    }
}
