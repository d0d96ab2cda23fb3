/*
 * Connects a view model to QrCodeNotActiveScreen. Repeat effects call onRepeatRecognize with the
 * effect's barcode, and Idle effects call onClose. The g block queues a generic unknown-error
 * notice into a channel that is passed to the screen. Values from h are mapped to QrScreenState
 * before rendering.
 */
package ru.quasano.money.bills.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.you.money.R
import kotlinx.coroutines.channels.Channel
import ru.quasano.money.bills.impl.QrCodeNotActiveAction
import ru.quasano.money.bills.impl.QrCodeNotActiveEffect
import ru.quasano.money.bills.impl.QrCodeNotActiveState
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.marchcompose.extensions.a
import ru.evtatia.sdk.marchcompose.extensions.b

@Composable
fun QrCodeNotActiveScreenController(
    viewModel: g_2<QrCodeNotActiveState, QrCodeNotActiveAction, QrCodeNotActiveEffect>,
    barcode: String,
    onRepeatRecognize: (barcode: String) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current

    // remember keeps one channel across recompositions, so the screen reads the same instance that
    // the send below writes to.
    val failureChannel = remember { Channel<Notice>() }

    viewModel.f().a { effect ->
        when (effect) {
            is QrCodeNotActiveEffect.Repeat -> onRepeatRecognize(effect.barcode)
            is QrCodeNotActiveEffect.Idle -> onClose()
        }
    }

    viewModel.g().a {
        // A Channel created without a capacity is a rendezvous channel, so this send suspends
        // until the screen receives the notice.
        failureChannel.send(Notice.createNormal(context.getString(R.string.err_unknown)))
    }

    // The item built from the barcode parameter is passed to b along with the toContentState
    // mapping.
    val state: QrScreenState by viewModel.h()
        .b(QrScreenState.QrScreenStateItem(barcode)) {
            it.toContentState()
        }

    QrCodeNotActiveScreen(
        state,
        failureChannel,
        { onRepeatRecognize(it) },
        onClose
    )
}
