/*
 * Renders loyalty card tiles in Compose by wrapping an asynchronously loaded image in
 * LoyaltyCardCommon over a surface-colored box, with the image's loading and error slots handed to
 * a placeholder. LoyaltyCardL always falls back to the drawable placeholder through PlaceholderL.
 * PrideRel, the fixed-width variant, uses PlaceholderS, which chooses between that same drawable
 * and a titled color block depending on whether a URL was given. Placeholders fill the same box as
 * the image, so the fallback and loaded states take the same space.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.SubcomposeAsyncImage
import dimens.LoyaltyCardDimens
import loyalty.partners.PartnerDrawables
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * shows the placeholder image while the image is loading or if it fails to load
 */
@Composable
fun LoyaltyCardL(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    // Shape and card color are passed explicitly here, while PrideRel leaves both to
    // LoyaltyCardCommon's defaults.
    LoyaltyCardCommon(
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.dimens.cardCorner),
        color = AppTheme.colors.background.card,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.background),
            contentAlignment = Alignment.Center,
        ) {

            // Loading and error both render PlaceholderL, so a slow load and a failed one look
            // identical. FillBounds stretches the image to the box without keeping its aspect
            // ratio.
            SubcomposeAsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = {
                    PlaceholderL()
                },
                error = {
                    PlaceholderL()
                },
                contentScale = ContentScale.FillBounds,
            )

        }
    }
}

/**
 * if url is empty it shows the surface placeholder color and the title text,
 * otherwise the placeholder image while loading or on error
 */
@Composable
fun PrideRel(
    title: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier
) {
    // Only the width is fixed, from the dimension resource; the height comes from the caller's
    // modifier or from LoyaltyCardCommon.
    LoyaltyCardCommon(
        modifier = modifier
            .width(dimensionResource(LoyaltyCardDimens.smallCardWidth))
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.background),
            contentAlignment = Alignment.Center
        ) {
            // hasImage is worked out from the URL, not from the load result. A non-empty URL that
            // fails to load gives hasImage true and shows the drawable, while a null or "" URL
            // gives false and shows the titled block.
            SubcomposeAsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = {
                    PlaceholderS(
                        title = title,
                        hasImage = imageUrl.isNullOrEmpty().not()
                    )
                },
                error = {
                    PlaceholderS(
                        title = title,
                        hasImage = imageUrl.isNullOrEmpty().not()
                    )
                },
                contentScale = ContentScale.FillBounds,
            )

        }

    }
}


@Composable
internal fun PlaceholderL() {
    Image(
        painter = painterResource(PartnerDrawables.placeholderImage),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
internal fun PlaceholderS(title: String?, hasImage: Boolean) {
    // The early return skips the title block, so a non-empty URL never shows the title, even when
    // loading fails.
    if (hasImage) {
        Image(
            painter = painterResource(PartnerDrawables.placeholderImage),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        return
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (title.isNullOrEmpty()) {
                    // A null or empty title selects placeholderStrong; any other title selects
                    // placeholder.
                    AppTheme.colors.surface.placeholderStrong
                } else {
                    AppTheme.colors.surface.placeholder
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null title becomes "". Any other title is uppercased and kept on one unwrapped line,
        // cut with an ellipsis when it is wider than the padded box; for example, "coffee club"
        // renders as "COFFEE CLUB".
        Text(
            text = title?.uppercase() ?: "",
            modifier = Modifier.padding(horizontal = AppTheme.dimens.paddingHorizontal),
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTheme.textStyles.body
        )
    }
}
