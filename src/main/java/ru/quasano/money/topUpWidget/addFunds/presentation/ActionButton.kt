/*
 * Renders a full-width primary button with the top-up action label and passes taps to onClick
 * through a throttle, so taps arriving before its interval elapses are dropped.
 */
package ru.quasano.money.topUpWidget.addFunds.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.you.money.R
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView
import ru.evtatia.sdk.guiCompose.views.util.Throttle

@Composable
internal fun ActionButton(onClick: () -> Unit) {
    // remember keeps one Throttle across recompositions, so its interval tracking is not reset
    // each time the button redraws.
    val throttle = remember { Throttle() }
    primaryButtonView(
        text = stringResource(R.string.widget_a_top_up_action),
        modifier = Modifier
            .fillMaxWidth(),
        onClick = {
            throttle.runIfIntervalElapsed {
                onClick()
            }
        }
    )
}
