/*
 * Renders a Compose screen driven by a ScreenState. Content shows a scrollable list of transfer
 * items. Error shows an empty-state view whose action reloads. Empty shows a centred spinner.
 * TransfersToSngScreen owns the snackbar host, the notice service and the list scroll state, and
 * passes the scroll state down to Content so the top bar's elevation follows the list. Incoming
 * notices are shown as snackbars, while clicks, reload and back are handed to the caller's
 * callbacks.
 */
package ru.quasano.money.transfers.transfersToSng.presentation.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.card.BankCardDrawables
import io.you.money.R
import app.resources.first.SharedResources
import kotlinx.coroutines.channels.ReceiveChannel
import ru.quasano.money.banks.model.SngBankCardType
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemImageRoundActionLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBar
import ru.evtatia.sdk.guiCompose.views.util.Throttle
import ru.evtatia.sdk.marchcompose.extensions.observe
import app.transfer.sng.TransferToSngItem
import transferstrings.TransferStrings

@Composable
fun TransfersToSngScreen(
    state: ScreenState,
    notices: ReceiveChannel<Notice>,
    onItemClick: (TransferToSngItem) -> Unit,
    onReload: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so recomposition keeps one host, and NoticeHost and the notice service must share
    // this same instance for notices to appear.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(
        hostState = snackbarHostState
    )
    // Kept at screen level rather than inside Content so the elevation check can read it, and so
    // the scroll position survives a switch to Error or Empty and back.
    val listState = rememberLazyListState()
    // The top bar gets its shadow once the list is scrolled away from the top
    val isElevated by remember {
        // derivedStateOf only recomposes when the boolean flips, not on every scrolled pixel. For
        // example, index 0 with offset 0 gives false, and index 0 with offset 12 gives true.
        derivedStateOf {
            listState.firstVisibleItemIndex != 0 ||
                    listState.firstVisibleItemScrollOffset != 0
        }
    }

    // Each Notice received from the channel is shown through the notice service, which posts to
    // the snackbar host above.
    notices.observe {
        it.show(noticeService)
    }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(TransferStrings.transfers_to_sng_title),
                backContentDescription = stringResource(SharedResources.back),
                onBackClicked = onBack,
                isElevated = isElevated
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = AppTheme.colors.palette.background
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Error uses the message as the title and the reload string as the subtitle. Empty
            // shows the progress spinner, not an empty view.
            when (state) {
                is ScreenState.Content -> Content(
                    listState = listState,
                    transfers = state.transfers,
                    onItemClick = onItemClick
                )
                is ScreenState.Error -> Error(
                    title = state.message,
                    subtitle = stringResource(SharedResources.reload),
                    onClick = onReload
                )
                is ScreenState.Empty -> Process()
            }

        }
    }
}

@Composable
private fun Error(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        centerImage = painterResource(DrawableRes2.no_content),
        title = title,
        subtitle = subtitle,
        action = onClick
    )
}

@Composable
private fun Process() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier,
            color = AppTheme.colors.palette.tint
        )
    }
}

/**
 * A null onItemClick leaves rows clickable but makes taps do nothing.
 */
@Composable
private fun Content(
    listState: LazyListState,
    transfers: List<TransferToSngItem>,
    onItemClick: ((item: TransferToSngItem) -> Unit)?
) {
    // One remembered Throttle is shared by every row, so a second tap on any row within its
    // interval is dropped.
    val throttle = remember { Throttle() }
    LazyColumn(
        state = listState
    ) {
        // Rows are keyed by position because no key is given.
        items(transfers) { item ->
            ItemImageRoundActionLargeView(
                title = item.title,
                subtitle = item.subtitle,
                painter = painterResource(item.cardType.mapBankCardIcon()),
                onClick = { throttle.runIfIntervalElapsed { onItemClick?.invoke(item) } }
            )
        }
    }
}

@DrawableRes
private fun SngBankCardType.mapBankCardIcon(): Int {
    // Any card type outside these four falls back to the app's placeholder bank logo.
    return when (this) {
        SngBankCardType.KORTIMILLI -> BankCardDrawables.kortimilli
        SngBankCardType.ELCART -> BankCardDrawables.elcart
        SngBankCardType.ARCA -> BankCardDrawables.arca
        SngBankCardType.MIR -> BankCardDrawables.mir
        else -> R.drawable.bank_logo_placeholder
    }
}
