/*
 * Shows the top-up options widget by connecting a MarchViewModel to OptionsWidget. It sends the
 * view model one Idle action and maps its states to WidgetState. Tapped options go back as
 * SelectTopUpOption actions. A ShowTopUpContract effect launches TransferActivity, and each
 * exception becomes an alert Notice sent into a remembered channel.
 */
package ru.quasano.money.topUpWidget.options.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import io.you.money.R
import kotlinx.coroutines.channels.Channel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.topUpWidget.options.domain.OptionsColor
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState
import valsanex.ValsaNexEffect
import valsanex.ValsaNexAction
import valsanex.ValsaNexViewState
import transfer.options.TransferRecipientParams

@Composable
internal fun OptionsWidgetController(
    color: OptionsColor,
    viewModelFactory: ViewModelProvider.Factory,
) {
    val context = LocalContext.current

    val floatingMessageChannel = remember { Channel<Notice>() }

    // checkNotNull throws IllegalStateException with this message when no owner is provided, so
    // the widget must be composed under a ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // With a fixed key, callers sharing this store get the same instance. The cast is unchecked,
    // so a factory that makes a view model with other type parameters fails only when states or
    // effects are used.
    @Suppress("UNCHECKED_CAST")
    val viewModel = YooViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("TopUpWidgetOptionsViewModel", MarchViewModel::class.java)
        as MarchViewModel<ValsaNexViewState, ValsaNexAction, ValsaNexEffect>

    viewModel.effects.observe { action ->
        when (action) {
            is ValsaNexEffect.ShowTopUpContract -> {
                // TransferOptionsParams lists only action.option and also marks it selected, so
                // the transfer screen opens with that single option chosen and no payment
                // parameters.
                context.startActivity(
                    TransferActivity.createIntent(
                        context,
                        TransferParamsBundle(
                            paymentParams = mapOf(),
                            transferOptionsParams = TransferOptionsParams(
                                transferOptions = listOf(
                                    action.option
                                ),
                                selectedTransferOption = action.option
                            ),
                            referrer = ReferrerInfo("Wallet"),
                            transferRecipientParams = TransferRecipientParams(
                                recipient = action.recipient,
                            )
                        ),
                    ),
                )
            }
        }

    }

    viewModel.exceptions.observe {
        val unknownError = R.string.err_unknown
        floatingMessageChannel.send(
            Notice.createAlert(
                context.getString(unknownError)
            )
        )
    }

    // Keyed on Unit, Idle is sent once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(ValsaNexAction.Idle)
    }

    // WidgetState.Loading is shown until the first state arrives.
    val state = viewModel.states.observeAsUiState(
        initial = WidgetState.Loading,
        mapToUiState = { state ->
            state.toWidgetState()
        }
    )

    OptionsWidget(
        state = state.value,
        color = color,
        onTopUpClick = { option -> viewModel.handleAction(ValsaNexAction.SelectTopUpOption(option)) }
    )
}
