/*
 * Renders the saved-cards screen as a Scaffold with a search-capable top bar and a body chosen by
 * ScreenState: a refreshable card list, an empty view, an error view or a shimmer placeholder. One
 * LazyListState is created at the top and shared by the body list and the app-bar elevation check,
 * so scrolling the list changes the bar. Search opening, closing and query edits are passed out
 * through SavedCardsSearchView callbacks. The screen itself keeps only the list state and the
 * swipe-refresh state.
 */
package ru.quasano.money.loyalty.cards.savedCards.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import loyalty.partners.CardEditorResources
import loyalty.savedcards.search.SavedCardsSearchView
import app.resources.first.IconResources
import app.events.CoreStrings
import app.savedcards.SearchState
import app.savedcards.StabilityMarker
import loyalty.R

import ru.quasano.money.loyalty.cards.savedCards.ScreenState
import ru.quasano.money.loyalty.cards.savedCards.SearchWidgetState
import ru.quasano.money.loyalty.cards.ui.views.ShimmerCardsScreen
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView

@Composable
fun SavedCardsScreen(
    state: ScreenState,
    searchState: SearchState,
    callbacks: SavedCardsSearchView
) {
    // Hoisted here so isElevated can read it, and so the scroll position is kept while the body
    // switches between states for as long as SavedCardsScreen stays composed.
    val listState = rememberLazyListState()
    // The app bar is elevated once the list is scrolled away from its top
    val isElevated by remember {
        derivedStateOf {
            // Both checks are needed because the list can be scrolled within item 0. At index 0
            // with offset 0 the result is false, and at index 0 with offset 5 it is true. Because
            // this is wrapped in derivedStateOf, readers recompose only when the boolean flips,
            // not on every scroll pixel.
            listState.firstVisibleItemIndex != 0 ||
                listState.firstVisibleItemScrollOffset != 0
        }
    }

    Scaffold(
        topBar = {
            SavedCardsAppBar(
                searchWidgetState = searchState.searchWidgetState,
                searchTextState = searchState.searchTextState,
                isVisible = isElevated,
                onBack = callbacks::onClose,
                onTextChange = callbacks::onQueryChanged,
                onCloseClicked = { callbacks.render(SearchWidgetState.CLOSED) },
                onSearchTriggered = { callbacks.render(SearchWidgetState.OPENED) },
                onAddTriggered = callbacks::onRetry
            )
        },
        backgroundColor = AppTheme.colors.background.default,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The Box applies the Scaffold's padding so the body is laid out below the top
                // bar.
                showMainContent(
                    content = state,
                    callbacks = callbacks,
                    listState = listState
                )
            }
        }
    )
}

@Composable
private fun showMainContent(
    content: ScreenState,
    callbacks: SavedCardsSearchView,
    listState: LazyListState
) {
    // Each state shows exactly one view. Content and Error wire their retry to onSearchStarted,
    // while Empty wires its button to onRetry.
    when (content) {
        is ScreenState.Content -> showContent(
            content = content,
            onItemClick = callbacks::onItemClick,
            onRetry = callbacks::onSearchStarted,
            listState = listState
        )
        ScreenState.Empty -> showEmpty(callbacks::onRetry)
        is ScreenState.Error -> showError(content, callbacks::onSearchStarted)
        ScreenState.Loading -> showProgress()
    }
}

@Composable
private fun showContent(
    content: ScreenState.Content,
    onItemClick: (StabilityMarker) -> Unit,
    onRetry: () -> Unit,
    listState: LazyListState
) {
    // Each recomposition passes content.isRefreshing into the remembered state. A refresh
    // therefore appears finished only when a new Content arrives with the flag false.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = content.isRefreshing)
    // When content.swipeEnabled is false, the pull gesture is ignored and onRefresh cannot fire.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRetry,
        modifier = Modifier.fillMaxSize(),
        swipeEnabled = content.swipeEnabled,
        indicator = { state, refreshTrigger -> null },
        content = {
            SavedCardsList(
                state = content,
                itemAction = onItemClick,
                listState = listState
            )
        }
    )
}

@Composable
private fun showEmpty(onRetry: () -> Unit) {
    // The button label and title come from string resources, and pressing the button invokes the
    // supplied onRetry.
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        centerImage = painterResource(R.drawable.loyalty_saved_cards_empty_state),
        title = stringResource(CardEditorResources.savedCardsEmptyTitle),
        btnLabel = stringResource(CardEditorResources.savedCardsEmptyButton),
        action = onRetry
    )
}

@Composable
private fun showProgress() {
    ShimmerCardsScreen()
}

@Composable
private fun showError(error: ScreenState.Error, onRetry: () -> Unit) {
    // Unlike the empty view, the title here is the error's own text rather than a resource.
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        centerImage = painterResource(IconResources.errorImage),
        title = error.text,
        btnLabel = stringResource(CoreStrings.retry),
        action = onRetry
    )
}
