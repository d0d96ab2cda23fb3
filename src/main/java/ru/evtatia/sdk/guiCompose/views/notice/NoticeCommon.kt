/*
 * Connects notices to a Material SnackbarHost: rememberNoticeService keeps one NoticeService bound
 * to the caller's host state, and NoticeHost styles each snackbar by the service's current notice
 * type.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
public fun rememberNoticeService(
    hostState: SnackbarHostState
): NoticeService {
    // This scope is cancelled when the call leaves the composition, stopping any coroutines the
    // service runs in it.
    val coroutineScope = rememberCoroutineScope()
    // No keys, so a different hostState on recomposition is ignored and the first service is kept.
    return remember {
        NoticeService(hostState, coroutineScope)
    }
}

@Composable
public fun NoticeHost(
    hostState: SnackbarHostState,
    noticeService: NoticeService,
) {
    // The style comes from the service's current type, not from the snackbar data.
    SnackbarHost(hostState) { data ->
        when (noticeService.noticeType.value) {
            Notice.Type.SUCCESS -> successNotice(data)
            Notice.Type.ALERT -> alertNotice(data)
            Notice.Type.NORMAL -> normalNotice(data)
            else -> {}
        }
    }
}
