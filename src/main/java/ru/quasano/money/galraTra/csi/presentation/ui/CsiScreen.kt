/*
 * Renders a score survey screen and the success view that replaces it. CsiScreen picks the view
 * from UiSurveyState and shows each incoming Notice in a snackbar host laid over the content.
 * ContentState keeps the chosen CsiItem as local state and passes it to CsiScore, which draws the
 * image, the description and a row of score chips, and to CsiComment, which offers a comment field
 * with a send button or just a close button. A score is reported upward through onChangeScore on
 * every chip tap, while the comment leaves the screen only when send is pressed, through
 * onSuccess. While the state is loading, chip taps are ignored, the text field is disabled and the
 * send button shows progress.
 */
package ru.quasano.money.galraTra.csi.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import bx.R
import kotlinx.coroutines.channels.ReceiveChannel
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
internal fun CsiScreen(
    state: UiSurveyState,
    notices: ReceiveChannel<Notice>,
    onChangeScore: (Int) -> Unit,
    onSuccess: (String?) -> Unit,
    onClose: () -> Unit,
    onFinish: () -> Unit
) {
    // Remembered so the same host state survives recomposition; the notice service and NoticeHost
    // below share this one instance, which is how shown notices reach the screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val service = rememberNoticeService(snackbarHostState)

    // Each Notice taken from the channel is shown through the service tied to the host that
    // NoticeHost draws.
    notices.observe { notice ->
        notice.show(service)
    }
    // NoticeHost is placed after the content, so it draws on top of it, and BottomCenter puts it
    // at the bottom edge.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // ContentLoaded shows the form; Success swaps it for SuccessScreen, which only receives
        // onFinish.
        when (state) {
            is UiSurveyState.ContentLoaded -> ContentState(
                state,
                onChangeScore,
                onSuccess,
                onClose
            )
            is UiSurveyState.Success -> {
                SuccessScreen(onFinish)
            }
        }
        NoticeHost(
            hostState = snackbarHostState,
            noticeService = service
        )
    }
}

@Composable
private fun ContentState(
    state: UiSurveyState.ContentLoaded,
    onChangeScore: (Int) -> Unit,
    onSuccess: (String?) -> Unit,
    onClose: () -> Unit
) {
    // The selection lives only here and starts at DEFAULT; it is not read from state, so it is
    // lost whenever ContentState leaves composition.
    val selectedItem = remember { mutableStateOf(CsiItem.DEFAULT) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.spaceM
            )
            .verticalScroll(
                rememberScrollState()
            )
            .nestedScroll(
                rememberNestedScrollInteropConnection()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered on the selection holder and onChangeScore so the chips get a stable callback;
        // local selection is updated before the score is reported.
        val onSelectItem: (CsiItem) -> Unit =
            remember(selectedItem, onChangeScore) {
                { item: CsiItem ->
                    selectedItem.value = item
                    // Chips only pass entries whose scoreValue is non-null, so the fallback to 0
                    // is not reached from the chips shown here.
                    onChangeScore(item.scoreValue ?: 0)
                }
            }
        // Both children read the same selection value, so one tap recomposes the score header and
        // the comment section together.
        CsiScore(selectedItem.value, state, onSelectItem)

        CsiComment(selectedItem.value, state, onSuccess, onClose)

    }
}

@Composable
private fun CsiScore(
    item: CsiItem,
    state: UiSurveyState.ContentLoaded,
    onSelect: (CsiItem) -> Unit
) {
    // Image and description are looked up from the selected entry, so they change as soon as a
    // chip is tapped.
    Image(
        painter = painterResource(id = item.scoreImage),
        contentDescription = null,
        modifier = Modifier
            .padding(
                top = AppTheme.dimens.spaceXL
            )
            .size(size = AppTheme.dimens.imageSize)
    )
    Text(
        text = stringResource(id = item.scoreDescription),
        modifier = Modifier
            .padding(
                top = AppTheme.dimens.spaceM
            )
            .defaultMinSize(minHeight = AppTheme.dimens.textMinHeight),
        style = AppTheme.typography.headline,
        textAlign = TextAlign.Center
    )
    // The hint appears only while nothing has been picked yet, that is, while the selection is
    // still DEFAULT.
    if (item == CsiItem.DEFAULT) {
        Text(
            text = stringResource(id = R.string.csi_score_hint),
            modifier = Modifier
                .padding(
                    top = AppTheme.dimens.spaceS
                )
                .defaultMinSize(minHeight = AppTheme.dimens.textMinHeight),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimens.spaceL
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // One chip per enum entry with a non-null scoreValue, in declaration order; entries
        // without a score get no chip. A chip is checked when its integer score equals the
        // selected entry's, so entries sharing a score would both appear checked.
        CsiItem.values().forEach { csi ->
            csi.scoreValue?.toInt()?.let { scoreFinal ->
                ChipChoiceView(
                    text = scoreFinal.toString(),
                    modifier = Modifier
                        .height(AppTheme.dimens.chipSize)
                        .width(AppTheme.dimens.chipSize)
                        .clip(CircleShape),
                    checked = item.scoreValue?.toInt() == scoreFinal,
                    style = AppTheme.typography.body,
                    onClick = {
                        // score can't be changed while the state is loading
                        if (!state.isLoading) onSelect(csi)
                    }
                )
            }
        }
    }
    // SpaceBetween pushes the min and max labels to the two ends of the row under the chips.
    Row(
        modifier = Modifier
            .padding(top = AppTheme.dimens.spaceXS)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.csi_score_min),
            color = AppTheme.colors.textColors.secondary,
            style = AppTheme.typography.subhead
        )
        Text(
            text = stringResource(id = R.string.csi_score_max),
            color = AppTheme.colors.textColors.secondary,
            style = AppTheme.typography.subhead
        )
    }
}

@Composable
private fun CsiComment(
    item: CsiItem,
    state: UiSurveyState.ContentLoaded,
    onSuccess: (String?) -> Unit,
    onClose: () -> Unit
) {
    // The comment section appears only once a scored entry is chosen; until then the screen offers
    // just the close button.
    if (item.scoreValue != null) {
        // The text is remembered inside this branch, so it is kept while the user switches between
        // scored chips.
        val comment = remember { mutableStateOf("") }
        Text(
            text = stringResource(id = R.string.csi_comment_title),
            style = AppTheme.typography.body,
            modifier = Modifier.padding(top = AppTheme.dimens.spaceXL)
        )

        // An edit longer than 500 characters is dropped whole rather than cut: pasting 600
        // characters into an empty field leaves it empty.
        TextInputView(
            text = comment.value,
            onTextChange = remember(comment) {
                // comment is limited to 500 characters
                { value: String -> if (value.length <= 500) comment.value = value }
            },
            modifier = Modifier.padding(top = AppTheme.dimens.spaceL),
            hint = stringResource(id = R.string.csi_comment_hint),
            enabled = !state.isLoading
        )
        // Always enabled; while loading it shows progress instead. The click reads comment.value
        // at tap time, so it may send an empty string.
        primaryButtonView(
            text = stringResource(id = R.string.csi_send),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spaceM),
            enabled = true,
            inProgress = state.isLoading,
            onClick = remember(onSuccess, comment) { { onSuccess(comment.value) } }
        )
    } else {
        // Shown when the selected entry has no score; it calls onClose directly and has no loading
        // state.
        secondaryButtonView(
            text = stringResource(id = R.string.csi_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimens.spaceM),
            enabled = true,
            inProgress = false,
            onClick = onClose
        )
    }

}
