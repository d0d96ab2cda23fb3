/*
 * Binds a survey view model to the NPS screen composable. Three streams from the view model are
 * observed. A Dismissed outcome from the first closes the screen. Any emission from the second
 * shows an unknown-error notice. States from the third are mapped into the screen's UI state. User
 * events from NpsScreen go back to the view model as SurveyAction values.
 */
package ru.quasano.money.galraTra.nps.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.channels.Channel

import surveystate.UiSurveyState.ContentLoaded
import surveystate.toState

import app.resources.first.SharedResources

import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyScreenState
import ru.quasano.money.galraTra.impl.SurveyOutcome
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun NpsScreenController(
    viewModel: MarchViewModel<SurveyScreenState, SurveyAction, SurveyOutcome>,
    onDismiss: () -> Unit,
    onStateChanged: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions. It is created without a buffer, so each
    // send waits until NpsScreen receives the notice.
    val snackBarChannel = remember { Channel<Notice>() }

    viewModel.f().observe { news ->
        when (news) {
            SurveyOutcome.Dismissed -> onDismiss()
        }
    }
    // The emitted value is ignored, so every emission shows the same generic error text.
    viewModel.g().observe {
        snackBarChannel.send(
            Notice.createNormal(
                context.getString(
                    SharedResources.err_unknown
                )
            )
        )
    }
    // Every new state notifies the caller before it is mapped for the screen
    val uiState = viewModel.h().observeAsUiState(ContentLoaded(10, null, false)) { state ->
        onStateChanged()
        state.toState()
    }

    NpsScreen(
        state = uiState.value,
        notices = snackBarChannel,
        onChangeScore = { viewModel.i(SurveyAction.UpdateScore(it)) },
        onSuccess = { viewModel.i(SurveyAction.SendWithComment(it)) },
        onClose = { viewModel.i(SurveyAction.Close) },
        onFinish = { viewModel.i(SurveyAction.Later) }
    )
}
