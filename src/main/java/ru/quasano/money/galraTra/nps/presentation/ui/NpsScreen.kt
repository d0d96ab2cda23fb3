/*
 * Renders a net-promoter-style survey: a row of score chips, then either a close button or a
 * comment field with a send button, switching on whether a score has been picked. NpsScreen picks
 * what to draw from the survey state and routes incoming notices to a snackbar host at the bottom.
 * The picked score and the comment text live only in local remembered state, so they are lost once
 * the content leaves composition, for example when the state moves to Success. Callers get the
 * score through onChangeScore as soon as a chip is tapped, and the comment through onSuccess only
 * when send is pressed.
 */
package ru.quasano.money.galraTra.nps.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.channels.ReceiveChannel
import ru.quasano.money.galraTra.R
import ru.quasano.money.galraTra.util.SuccessScreen
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.secondaryButtonView
import ru.evtatia.sdk.guiCompose.views.chips.ChipChoiceView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe
import surveystate.UiSurveyState

@Composable
fun NpsScreen(
    state: UiSurveyState,
    notices: ReceiveChannel<Notice>,
    onChangeScore: (Int) -> Unit,
    onSuccess: (String) -> Unit,
    onClose: () -> Unit,
    onFinish: () -> Unit,
) {
    // One host state is remembered and handed to both the notice service and NoticeHost, so
    // notices shown through the service appear in this host and survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    notices.observe {
        it.show(noticeService = noticeService)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // States other than ContentLoaded and Success draw nothing here, leaving only the notice
        // host visible.
        when (state) {
            is UiSurveyState.ContentLoaded -> {
                NpsContentState(state, onChangeScore, onSuccess, onClose)
            }
            is UiSurveyState.Success -> {
                SuccessScreen(onFinish)
            }
            else -> Unit
        }
        // NoticeHost is declared after the content, so it draws above it, and BottomCenter
        // alignment places it at the bottom.
        NoticeHost(
            hostState = snackbarHostState,
            noticeService = noticeService
        )
    }
}

@Composable
private fun NpsContentState(
    state: UiSurveyState.ContentLoaded,
    onChangeScore: (Int) -> Unit,
    onSuccess: (String) -> Unit,
    onClose: () -> Unit,
) {
    // The score stays null until the first chip tap, and that null is what keeps NpsComment on its
    // close-button branch.
    var score by remember { mutableStateOf<Int?>(null) }
    // The local score is set before forwarding, so the chip shows as checked at once rather than
    // waiting for the caller to update the state.
    val onScoreChanged: (Int) -> Unit = {
        score = it
        onChangeScore(it)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spaceM)
            .verticalScroll(rememberScrollState())
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NpsScore(score, state, onScoreChanged)
        // onSuccess receives the comment text and onClose becomes the close action, so the close
        // button is offered only before any score is picked.
        NpsComment(score, state, onSuccess, onClose)
    }
}

@Composable
private fun NpsScore(
    score: Int?,
    state: UiSurveyState.ContentLoaded,
    onScoreChange: (Int) -> Unit
) {
    Text(
        text = stringResource(R.string.nps_title_score),
        modifier = Modifier
            .padding(top = AppTheme.dimens.spaceM)
            .defaultMinSize(minHeight = AppTheme.dimens.textMinHeight),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline
    )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.spaceL),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceS)
    ) {
        // Scores are listed in descending order, from 10 down to 1
        items(MAX_SCORE) {
            // Index 0 maps to score MAX_SCORE and index MAX_SCORE - 1 to score 1, so score 0
            // never appears.
            val isSelected = score != null && MAX_SCORE - it == score
            ChipChoiceView(
                text = "${MAX_SCORE - it}",
                checked = isSelected,
                modifier = Modifier
                    .height(AppTheme.dimens.chipSize)
                    .width(AppTheme.dimens.chipSize)
                    .clip(shape = CircleShape),
                style = AppTheme.typography.body
            ) {
                // Taps are dropped while the state is loading, so the score cannot change during a
                // submission.
                if (!state.isLoading) {
                    onScoreChange(MAX_SCORE - it)
                }
            }
        }
    }
    // The max label comes first and the min label last, matching the descending chip order, so
    // each label sits under its end of the row.
    Row(
        modifier = Modifier
            .padding(top = AppTheme.dimens.spaceS)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.nps_max_score),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.caption
        )
        Text(
            text = stringResource(id = R.string.nps_min_score),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
private fun NpsComment(
    score: Int?,
    state: UiSurveyState.ContentLoaded,
    onCommentChange: (String) -> Unit,
    onClick: () -> Unit
) {
    if (score != null) {
        // Because this state is remembered inside the non-null branch, it exists only once a score
        // is set. Since nothing resets the score to null, the comment is not cleared by picking
        // another score.
        var comment by remember { mutableStateOf("") }
        Text(
            text = stringResource(R.string.nps_subtitle_comment),
            modifier = Modifier.padding(top = AppTheme.dimens.spaceL),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        TextInputView(
            text = comment,
            onTextChange = { if (it.length <= MAX_COMMENT_LENGTH) comment = it },
            modifier = Modifier.padding(top = AppTheme.dimens.spaceL),
            label = stringResource(id = R.string.nps_hint_comment),
            enabled = !state.isLoading,
            singleLine = false
        )
        primaryButtonView(
            text = stringResource(id = R.string.nps_send),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spaceM),
            enabled = true,
            inProgress = state.isLoading,
        ) {
            onCommentChange(comment)
        }
    } else {
        secondaryButtonView(
            text = stringResource(id = R.string.nps_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spaceM),
            enabled = true,
            inProgress = false
        ) {
            onClick()
        }
    }
}

/**
 * Upper bound, in characters, for the comment accepted by the text input.
 */
private const val MAX_COMMENT_LENGTH = 500
/**
 * Number of chips, with scores running from this value down to 1.
 */
private const val MAX_SCORE = 10
