/*
 * Renders a full-screen notice with a close icon in the top bar, a scrollable title and
 * description, a button area below them, and an optional dialog on top. VallaNexSubscribeScreen
 * creates the scroll state and passes it to Content, so one value drives both the text scrolling
 * and the top bar's elevation. Back, retry and dismiss are forwarded to the ActionHandler, and the
 * screen keeps no state beyond the scroll position.
 */
package ru.quasano.money.vallaNex.subscribe.presentation.ui

import actions2.ActionHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resid.DialogStringIds
import app.resources.first.IconResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.topbar.TopBar

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Content(
    state: NotificationSettingsState.Content,
    callbacks: ActionHandler,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // Providing null turns off the overscroll effect for everything inside, including the
    // scrolling text column.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Column(
            modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.spacing)
        ) {
            // weight(1f) gives this column whatever height the buttons leave, so only the texts
            // scroll and the buttons stay pinned below them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(bottom = AppTheme.dimens.spacing)
            ) {
                TextsBlock()
            }
            ButtonsBlock(callbacks)
        }
        // The dialog is drawn over the column inside the same provider; its click calls onRetry
        // and dismissal calls onDismiss.
        if (state.isDialogVisible) {
            NotificationSettingsDialog(
                onClick = callbacks::onRetry,
                onDismiss = callbacks::onDismiss,
            )
        }
    }
}

@Composable
internal fun VallaNexSubscribeScreen(
    state: NotificationSettingsState,
    callbacks: ActionHandler,
) {
    val scrollState = rememberScrollState()
    // derivedStateOf changes isElevated only when the boolean flips, e.g. scrolling from 0 to 1 or
    // from 40 to 0, so moving from 120 to 121 causes no recomposition.
    val isElevated by remember {
        derivedStateOf {
            scrollState.value > 0
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                navIcon = painterResource(id = IconResources.close),
                onBackClicked = callbacks::onBack,
                isElevated = isElevated
            )
        },
        backgroundColor = AppTheme.colors.background.primary
    ) { padding ->
        (state as? NotificationSettingsState.Content)?.let {
            // For any state other than Content the body stays empty and only the top bar shows;
            // Scaffold's padding keeps the content clear of the top bar.
            Content(
                state = it,
                callbacks = callbacks,
                scrollState = scrollState,
                modifier = Modifier.padding(padding),
            )
        }
    }
}

@Composable
private fun TextsBlock() {
    // The description's top padding sets it apart from the title.
    Text(
        text = stringResource(id = DialogStringIds.title),
        modifier = Modifier
            .fillMaxWidth(),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.headline,
    )
    Text(
        text = stringResource(id = DialogStringIds.description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.spacing),
        color = AppTheme.colors.text.secondary,
        style = AppTheme.typography.body,
    )
}
