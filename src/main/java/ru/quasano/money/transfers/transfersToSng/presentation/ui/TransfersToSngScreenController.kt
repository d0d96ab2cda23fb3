/*
 * Hosts the transfers-to-SNG screen by getting a view model from the current ViewModelStoreOwner
 * and wiring it to the screen in both directions. Navigation values become the onStartTransfer and
 * onClose callbacks, and an unknown-error notice is queued into a channel handed to the screen.
 * Each state is mapped to ScreenState, and every user action goes back to the view model's i
 * method as a TransferScreenAction.
 */
package ru.quasano.money.transfers.transfersToSng.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.marchcompose.extensions.a
import ru.evtatia.sdk.marchcompose.extensions.b
import app.transfer.state.TransferScreenAction
import app.transfer.state.TransferNavigation
import app.transfer.state.TransferScreenState

@Composable
internal fun TransfersToSngScreenController(
    viewModelFactory: ViewModelProvider.Factory,
    errorMessageRepository: ResourceFailureMessageProvider,
    onStartTransfer: (deeplink: String) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one unbuffered Channel across recompositions, so the screen always gets the
    // same instance and each send suspends until a receiver takes the notice.
    val noticeChannel = remember { Channel<Notice>() }

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // g_2::class.java carries no type arguments, so the cast to the state, action and navigation
    // types is unchecked, and a mismatch would only surface later as a ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val viewModel = YooViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("TransfersToSng", g_2::class.java) as g_2<TransferScreenState, TransferScreenAction, TransferNavigation>

    viewModel.f().a { navigation ->
        when (navigation) {
            is TransferNavigation.StartTransferToCard -> onStartTransfer(navigation.deeplink)
            is TransferNavigation.Back -> onClose()
        }
    }

    // The lambda ignores its argument and always sends the same unknown-error text.
    viewModel.g().a {
        noticeChannel.send(Notice.createNormal(context.getString(SharedResources.string.err_unknown)))
    }

    val screenState = viewModel.h().b(ScreenState.Empty) {
        it.toScreenState(errorMessageRepository)
    }.value

    // onBack does not call onClose itself; closing happens only when a Back navigation value
    // reaches the handler above.
    TransfersToSngScreen(
        state = screenState,
        notices = noticeChannel,
        onItemClick = { transfer ->
            viewModel.i(
                TransferScreenAction.StartTransferToCard(
                    cardProvider = transfer.cardType.value,
                    useWithCardProvider = transfer.useWithCardProvider,
                )
            )
        },
        onReload = {
            viewModel.i(TransferScreenAction.Loading)
        },
        onBack = {
            viewModel.i(TransferScreenAction.Initial)
        }
    )

    // Keyed on Unit, so Loading is passed to i once when this enters composition, not on every
    // recomposition. onReload passes the same effect; onBack passes Initial instead.
    LaunchedEffect(Unit) {
        viewModel.i(TransferScreenAction.Loading)
    }
}
