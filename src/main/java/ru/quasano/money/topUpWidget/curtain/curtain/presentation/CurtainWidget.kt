/*
 * Draws the top-up sheet: a headline, a description and one tappable row for each supported
 * funding source, handing the chosen option back through a callback. CurtainWidget is the public
 * entry point and forwards straight to the private Content, which holds the layout. All rows share
 * one Throttle, so a tap on any row runs only once the throttle's interval has elapsed since the
 * last accepted tap.
 */
package ru.quasano.money.topUpWidget.curtain.curtain.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.you.money.R
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemImageRoundActionView
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorFadeActionView
import ru.evtatia.sdk.guiCompose.views.util.Throttle

@Composable
private fun Content(
    options: List<TransferOption>,
    onTopUpClick: (TransferOption) -> Unit
) {
    // Remembered so the same Throttle survives recomposition. A fresh one on each recomposition
    // would reset its interval and let rapid repeat taps through.
    val debounceButtonAction = remember {
        Throttle()
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and description share the medium horizontal inset. The title gets the
            // larger bottom spacing to set it apart from the description.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.spacingLarge)
                    .padding(horizontal = AppTheme.dimens.spacingMedium),
                text = stringResource(id = R.string.widget_top_up_title),
                style = AppTheme.typography.headline
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.spacingSmall)
                    .padding(horizontal = AppTheme.dimens.spacingMedium),
                text = stringResource(id = R.string.widget_top_up_description),
                style = AppTheme.typography.body
            )
            // Rows follow the order of the given list. An option whose source type is not bank
            // card, SberPay or SBP me2me gets no row. An empty or fully unsupported list therefore
            // shows only the two texts.
            options.forEach { transferOption ->
                when (transferOption.sourceType) {
                    // Bank card uses the vector fade row with a generic icon, while the other two
                    // sources use the round image row with their logos.
                    SourceType.BANK_CARD -> ItemVectorFadeActionView(
                        title = stringResource(id = R.string.refill_new_card),
                        painter = painterResource(id = R.drawable.ic_union),
                        showDivider = false,
                        onClick = {
                            debounceButtonAction.runIfIntervalElapsed {
                                // The whole option is passed back, not just its source type, so
                                // the caller receives every field of the tapped option.
                                onTopUpClick(transferOption)
                            }
                        }
                    )
                    SourceType.SBER_PAY -> ItemImageRoundActionView(
                        title = stringResource(id = R.string.deposit_menu_sber),
                        painter = painterResource(id = R.drawable.ic_sberpay_logo),
                        showDivider = false,
                        onClick = {
                            debounceButtonAction.runIfIntervalElapsed {
                                onTopUpClick(transferOption)
                            }
                        }
                    )
                    SourceType.SBP_ME2ME -> ItemImageRoundActionView(
                        title = stringResource(id = R.string.add_funds_list_item_name_sbp_me2me),
                        painter = painterResource(id = R.drawable.logo_sbp),
                        showDivider = false,
                        onClick = {
                            debounceButtonAction.runIfIntervalElapsed {
                                onTopUpClick(transferOption)
                            }
                        }
                    )
                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }
}

/**
 * Adds nothing of its own and passes both arguments unchanged to Content.
 */
@Composable
fun CurtainWidget(
    options: List<TransferOption>,
    onTopUpClick: (TransferOption) -> Unit
) = Content(options, onTopUpClick)
