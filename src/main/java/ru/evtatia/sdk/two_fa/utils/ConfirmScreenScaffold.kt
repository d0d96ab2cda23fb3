package ru.evtatia.sdk.two_fa.utils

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

/**
 * Frame of the code confirmation screens, laid out as the entry point's: a top bar with back navigation, the
 * [content] centered in the body and the notices of [notices] in the snackbar host.
 */
@Composable
fun ConfirmScreenScaffold(
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    content: @Composable () -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    notices.observe { it.show(noticeService) }
    Scaffold(
        topBar = { TopBar(onBackClicked = onBack) },
        snackbarHost = { NoticeHost(hostState = snackbarHostState, noticeService = noticeService) },
        backgroundColor = AppTheme.colors.background.main
    ) {
        Box(
            modifier = Modifier.fillMaxSize().padding(it),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
