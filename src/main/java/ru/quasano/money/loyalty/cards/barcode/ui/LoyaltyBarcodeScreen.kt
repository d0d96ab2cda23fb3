/*
 * Shows a full-screen barcode scan overlay: a back icon at top start, a hint text whose string and
 * colour come from the LoyaltyBarcode state, and a manual-input button at bottom centre. The back
 * icon calls onStarted, the button calls onStopped and dismissing the tooltip calls onDestroyed on
 * the supplied listener. The button's window bounds are recorded after layout into remembered
 * state and then used to anchor an onboarding tooltip.
 */
package ru.quasano.money.loyalty.cards.barcode.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.lifecycle2.LifecycleListener
import app.loyalty.di2.LoyaltyBarcode

import loyalty.partners.CardEditorResources

import dimens.BarcodeDimens

import ru.quasano.money.loyalty.cards.barcode.BarcodeHintColors
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonInverseView
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection
import ru.evtatia.sdk.guiCompose.views.tooltip.tooltipOnboardingView

/**
 * Listener whose three methods do nothing.
 */
private val EmptyCallbacks = object: LifecycleListener {
    override fun onStarted() {
    }

    override fun onStopped() {
    }

    override fun onDestroyed() {
    }
}

@Composable
fun LoyaltyBarcodeScreen(
    state: LoyaltyBarcode,
    callbacks: LifecycleListener
) {
    // Null until the button's first layout pass. Writing it from onGloballyPositioned triggers a
    // recomposition, so the tooltip can appear at the earliest on the frame after the button is
    // placed.
    var bounds: Rect? by remember { mutableStateOf(null) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Paired with indication = null below, so tapping the back icon shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The outer padding positions the icon away from the screen edges. The inner spaceS
        // padding sits inside clickable, so it widens the touch area around the icon without
        // moving it.
        Icon(
            painter = painterResource(id = DrawableRes2.icBack),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = AppTheme.dimens.spaceM,
                    top = AppTheme.dimens.spaceL
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = callbacks::onStarted
                )
                .padding(all = AppTheme.dimens.spaceS),
            tint = AppTheme.colors.text.primary,
        )
        Text(
            text = stringResource(id = state.barcodeHint),
            style = AppTheme.typography.body,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(BarcodeDimens.hintTopPadding)),
            color = when (state.barcodeHintColor) {
                BarcodeHintColors.Default -> AppTheme.colors.text.secondary
                BarcodeHintColors.Invalid -> AppTheme.colors.status.error
            }
        )
        // boundsInWindow is re-read on every placement, so the tooltip anchor follows the button
        // if it moves.
        flatButtonInverseView(
            text = stringResource(id = CardEditorResources.manualInput),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(all = AppTheme.dimens.spaceM)
                .onGloballyPositioned { coordinates ->
                    bounds = coordinates.boundsInWindow()
                },
            onClick = callbacks::onStopped
        )
        // The tooltip is anchored to the manual input button once its bounds are known
        val currentBounds = bounds
        // The delegated var cannot be smart-cast, hence the local copy. If showTooltip is true
        // before the button has been laid out, nothing is shown until its bounds arrive.
        if (currentBounds != null && state.showTooltip) {
            tooltipOnboardingView(
                message = stringResource(id = CardEditorResources.manualInputTooltip),
                onDismissRequest = callbacks::onDestroyed,
                anchorBounds = currentBounds,
                direction = TooltipDirection.Top,
            )
        }
    }
}
