/*
 * Renders the screen shown when a scanned QR code is not active, with a logo, title, subtitle,
 * payment-system branding and two actions. The entry composable keeps a remembered snackbar host
 * and notice service, and feeds notices from the channel into them. It draws content only when the
 * state is an item carrying a barcode. The repeat action passes that barcode back up, so a retry
 * uses the same scanned code, while close simply delegates to the caller. The notice host shares
 * the bottom-aligned box, so snackbars appear over the content.
 */
package ru.quasano.money.bills.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import io.you.money.R
import kotlinx.coroutines.channels.ReceiveChannel

@Composable
fun QrCodeNotActiveScreen(
    state: QrScreenState,
    notices: ReceiveChannel<Notice>,
    onRepeatRecognize: (qrcode: String) -> Unit,
    onClose: () -> Unit
) {
    // Remembered so the same host survives recomposition; the notice service and the notice host
    // below must share this one instance, or shown notices would not reach the visible host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState = snackbarHostState)

    // Each emitted notice is shown through the service, which uses the shared snackbar host.
    notices.observe {
        it.show(noticeService)
    }

    // Bottom-center alignment applies to each child, so the notice host's snackbars sit at the
    // bottom edge over the content.
    Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
        // Any other state draws nothing but the notice host, so notices can still show while no
        // content is present.
        if (state is QrScreenState.QrScreenStateItem) {
            ContentState(state, { onRepeatRecognize(it) }, onClose)
        }
        NoticeHost(
            hostState = snackbarHostState,
            noticeService = noticeService,
        )
    }
}

@Composable
private fun ContentState(
    state: QrScreenState.QrScreenStateItem,
    onRepeatRecognize: (qrcode: String) -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Gap above the logo; the column centers its children vertically and across its full
        // width.
        Spacer(modifier = Modifier.height(AppTheme.dimens.largeSpace))

        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(
            modifier = Modifier.size(AppTheme.dimens.logoSize),
            painter = painterResource(id = R.drawable.ic_logo_sbp),
            contentDescription = null
        )
        // The test tag lets UI tests locate this node, so changing the string changes what those
        // tests must look for.
        Text(
            text = stringResource(id = R.string.qr_code_not_active_dialog_title),
            modifier = Modifier
                .testTag("EmptyStateLargeView.title")
                .padding(
                    start = AppTheme.dimens.contentPadding,
                    end = AppTheme.dimens.contentPadding,
                    top = AppTheme.dimens.smallSpace
                ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Text(
            text = stringResource(id = R.string.qr_code_not_active_dialog_subtitle),
            modifier = Modifier
                .testTag("EmptyStateLargeView.subtitle")
                .padding(
                    start = AppTheme.dimens.contentPadding,
                    end = AppTheme.dimens.contentPadding,
                    top = AppTheme.dimens.contentPadding
                ),
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.mediumSpace))

        SbpBranding()

        // Retry sends the barcode held in the state back to the caller, so the code that was just
        // reported inactive is recognized again.
        primaryButtonView(
            text = stringResource(id = R.string.qr_code_not_active_dialog_repeat_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.contentPadding)
                .padding(top = AppTheme.dimens.mediumSpace),
            onClick = { onRepeatRecognize(state.barcode) }
        )
        // Only this last button adds bottom padding, which leaves space below the end of the
        // column.
        flatButtonView(
            text = stringResource(id = R.string.qr_code_not_active_dialog_close_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.contentPadding)
                .padding(top = AppTheme.dimens.mediumSpace, bottom = AppTheme.dimens.contentPadding),
            onClick = onClose
        )
    }
}

@Composable
private fun SbpBranding() {
    // The branding row is start-aligned rather than centered like the column, and its icon and
    // text are centered vertically against each other.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.padding(start = AppTheme.dimens.contentPadding),
            painter = painterResource(id = R.drawable.ic_sbp_m),
            contentDescription = null
        )
        // Padding keeps a small gap after the icon and content padding at the right edge.
        Text(
            text = stringResource(id = R.string.transfer_process_sbp_branding_text),
            modifier = Modifier
                .testTag("EmptyStateLargeView.subtitle")
                .padding(start = AppTheme.dimens.smallSpace, end = AppTheme.dimens.contentPadding),
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}
