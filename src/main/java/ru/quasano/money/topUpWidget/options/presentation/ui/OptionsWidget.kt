/*
 * Renders the top-up card for the widget. OptionsWidget draws something only for a Content state
 * and composes nothing for the others. Content draws a rounded card in colours taken from
 * OptionsColor, with a title, a description and then one tappable row per transfer option, in list
 * order. Only bank card, SberPay and SBP me2me options get a row. Every tap goes through one
 * Throttle that all rows share before onTopUpClick receives the tapped option.
 */
package ru.quasano.money.topUpWidget.options.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.you.money.R
import ru.quasano.money.topUpWidget.options.domain.OptionsColor
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemImageRoundActionView
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorFadeActionView
import ru.evtatia.sdk.guiCompose.views.util.Throttle
import topup.widget.colors.Colors

@Composable
private fun Content(color: OptionsColor, list: List<TransferOption>, onTopUpClick: (TransferOption) -> Unit) {
    // remember keeps the same Throttle across recompositions, and all rows below use this one
    // instance, so taps on different rows go through a single shared gate rather than one gate per
    // row.
    val throttle = remember { Throttle() }
    // The card spans the full width, and its background is clipped to rounded corners whose radius
    // is the large spacing token.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(
            color = Colors.getCardBackground(color),
            shape = RoundedCornerShape(size = AppTheme.spacing.large)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding here is vertical only: the two texts add their own horizontal padding, while the
        // option rows get none from this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
            // The bottom and horizontal paddings stack, so the title keeps its side insets and
            // also gets a gap below it before the description.
            Text(
                text = stringResource(id = R.string.widget_top_up_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.titleSpacing)
                    .padding(horizontal = AppTheme.spacing.contentPadding),
                color = Colors.getWhiteColor(color),
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(id = R.string.widget_top_up_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.descriptionSpacing)
                    .padding(horizontal = AppTheme.spacing.contentPadding),
                color = Colors.getWhiteColor(color),
                style = AppTheme.typography.description
            )
            // With an empty list the card still shows the title and description with no rows under
            // them. Options with any source type other than the three handled below are skipped
            // without a row.
            list.forEach { option ->
                when (option.sourceType) {
                    // A bank card option uses a vector-icon row, while the other two handled types
                    // use a round-image row; no row draws a divider.
                    SourceType.BANK_CARD -> {
                        ItemVectorFadeActionView(
                            title = stringResource(id = R.string.refill_new_card),
                            painter = painterResource(id = R.drawable.ic_union),
                            showDivider = false
                        ) {
                            // The option captured by this lambda is the one passed out, so the
                            // callback always receives the tapped row's own TransferOption.
                            throttle.runIfIntervalElapsed {
                                onTopUpClick(option)
                            }
                        }
                    }

                    SourceType.SBER_PAY -> {
                        ItemImageRoundActionView(
                            title = stringResource(id = R.string.deposit_menu_sber),
                            painter = painterResource(id = R.drawable.ic_sberpay_logo),
                            showDivider = false
                        ) {
                            throttle.runIfIntervalElapsed {
                                onTopUpClick(option)
                            }
                        }
                    }

                    SourceType.SBP_ME2ME -> {
                        ItemImageRoundActionView(
                            title = stringResource(id = R.string.add_funds_list_item_name_sbp_me2me),
                            painter = painterResource(id = R.drawable.logo_sbp),
                            showDivider = false
                        ) {
                            throttle.runIfIntervalElapsed {
                                onTopUpClick(option)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Loading, Empty and Hidden all compose nothing, so in those states the widget takes no space.
 */
@Composable
fun OptionsWidget(state: WidgetState, color: OptionsColor, onTopUpClick: (TransferOption) -> Unit) {
    when (state) {
        is WidgetState.Content -> Content(color, state.options, onTopUpClick)
        is WidgetState.Loading -> Unit
        WidgetState.Empty -> Unit
        WidgetState.Hidden -> Unit // Do nothing
    }
}
