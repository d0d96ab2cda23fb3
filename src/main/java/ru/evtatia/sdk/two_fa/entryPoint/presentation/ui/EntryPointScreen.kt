package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.channels.ReceiveChannel

import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBar
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.utils.DefaultContentState
import ru.evtatia.sdk.two_fa.utils.DefaultLoadingState

/**
 * Shows the entry point for the view state it is given: a top bar with back navigation, a loading or
 * failure view centered in the body, and notices from the notices stream.
 */
@Composable
fun EntryPointScreen(
    state: ErrorViewState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit
) {
    // Notices are shown through this state, not through the scaffold's own one
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice from the stream is shown through the same service the NoticeHost uses, so they
    // all appear in this scaffold's snackbar host.
    notices.observe { it.show(noticeService) }
    Scaffold(
        topBar = { TopBar(onBackClicked = onBack) },
        snackbarHost = { NoticeHost(hostState = snackbarHostState, noticeService = noticeService) },
        backgroundColor = AppTheme.colors.background.main
    ) {
        // Applying the scaffold padding keeps the centered content clear of the top bar.
        Box(
            modifier = Modifier.fillMaxSize().padding(it),
            contentAlignment = Alignment.Center
        ) {
            // Without an error view the context is loading (or loaded, until the next screen
            // opens), so the loader shows; a failure shows its message and the action.
            when (state) {
                is ErrorViewState.ErrorViewStateNone -> DefaultLoadingState()
                is ErrorViewState.ContentState -> DefaultContentState(state.title, state.subtitle, state.actionTitle, state.action)
            }
        }
    }
}
