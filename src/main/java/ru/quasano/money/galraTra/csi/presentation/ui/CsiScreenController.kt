/*
 * Connects a survey view model to CsiScreen in Compose. A Dismissed outcome calls onDismiss, and
 * each error value sends a generic unknown-error notice into a remembered channel that CsiScreen
 * receives. Screen states are converted to UiSurveyState with toState, calling onStateChanged
 * along the way. Callbacks from CsiScreen become SurveyAction values passed to viewModel.i.
 */
package ru.quasano.money.galraTra.csi.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import kotlinx.coroutines.channels.Channel
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyScreenState
import ru.quasano.money.galraTra.impl.SurveyOutcome
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.marchcompose.extensions.a
import ru.evtatia.sdk.marchcompose.extensions.b
import sharedresources.R as SharedResources
import surveystate.UiSurveyState
import surveystate.toState

@Composable
fun CsiScreenController(
    viewModel: g_2<SurveyScreenState, SurveyAction, SurveyOutcome>,
    onDismiss: () -> Unit,
    onStateChanged: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so the error block and CsiScreen share the
    // same channel.
    val notices = remember {
        Channel<Notice>()
    }

    // outcome
    val outcomes = viewModel.f()

    outcomes.a { outcome ->
        if (outcome == SurveyOutcome.Dismissed) {
            // Any other outcome is ignored here.
            onDismiss()
        }
    }

    // error
    viewModel.g().a { error ->
        notices.send(Notice.createNormal(context.getString(SharedResources.string.err_unknown)))
    }

    // state
    val data: LiveData<SurveyScreenState> = viewModel.h()
    // ContentLoaded(0, null, false) is passed as the starting state, and the mapping block calls
    // onStateChanged before it converts with toState.
    val uiState: State<UiSurveyState> = data.b(UiSurveyState.ContentLoaded(0, null, false)) {
        onStateChanged()
        it.toState()
    }

    // onFinish sends Later, not Close, and onSuccess passes its value as SendWithComment.
    CsiScreen(
        state = uiState.value,
        notices = notices,
        onChangeScore = { viewModel.i(SurveyAction.UpdateScore(it)) },
        onSuccess = { viewModel.i(SurveyAction.SendWithComment(it)) },
        onClose = { viewModel.i(SurveyAction.Close) },
        onFinish = { viewModel.i(SurveyAction.Later) }
    )
}
