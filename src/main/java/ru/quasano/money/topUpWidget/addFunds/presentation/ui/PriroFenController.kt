/*
 * Fetches a MarchViewModel under a fixed key from the current store owner, reacts to its effects
 * and exceptions, and draws the widget card with an action button. Taps send ContentState.Empty to
 * handleAction; an ErrorState.Hidden effect calls onShowValsaNex, and any exception queues a
 * generic error notice.
 */
package ru.quasano.money.topUpWidget.addFunds.presentation.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import topup.widget.colors.Colors
import io.you.money.R
import kotlinx.coroutines.channels.Channel
import ru.quasano.money.topUpWidget.addFunds.presentation.ActionButton
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ui.state.ContentState
import ui.state.ErrorState
import ui.state.LoadingState

@Composable
internal fun PriroFenController(
    viewModelFactory: ViewModelProvider.Factory,
    onShowValsaNex: () -> Unit
) {
    val context: Context = LocalContext.current
    // CONFLATED keeps only the newest unread notice, so a burst of exceptions leaves a single
    // pending message.
    val messages = remember { Channel<Notice>(Channel.CONFLATED) }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The fixed key returns the same instance from this store on every recomposition instead of
    // creating a new view model.
    val viewModel = YooViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("TopUpWidgetAddFundsViewModel", MarchViewModel::class.java)
        as MarchViewModel<LoadingState, ContentState, ErrorState>
    viewModel.effects.observe {
        if (it is ErrorState.Hidden) {
            onShowValsaNex.invoke()
        }
    }
    viewModel.exceptions.observe {
        messages.send(Notice.createNormal(context.getString(R.string.err_unknown)))
    }

    PriroFen(
        backgroundColor = Colors.getThemeCardBackground()
    ) {
        ActionButton {
            viewModel.handleAction(ContentState.Empty)
        }
    }
}
