/*
 * Draws the all-partners screen with Jetpack Compose, picking both the top bar and the body from
 * the AllPartnersState variant: Content, Error or Loading. For Content, the top bar switches
 * between a titled bar with a search icon and an editable search field, according to
 * SearchWidgetState. The other states get a plain titled bar. Every user action goes to the one
 * SearchWidgetView callbacks object, and opening or closing search is requested through its render
 * method rather than held in local state. One LazyListState, created at the screen root, feeds
 * both the list and the elevation flag, so the bar is raised once the list leaves its top.
 */
package ru.quasano.money.loyalty.cards.allPartners.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

import app.events.CoreStrings
import app.loyalty.search.SearchWidgetView
import app.resources.first.IconResources
import loyalty.partners.CardEditorResources
import loyalty.partners.PartnerDrawables
import ru.quasano.money.loyalty.cards.allPartners.AllPartnersState
import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem
import ru.quasano.money.loyalty.cards.allPartners.SearchWidgetState
import ru.quasano.money.loyalty.cards.ui.views.ShimmerPartnerPrideRel
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.c
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/**
 * A SearchWidgetView in which all seven overrides return Unit, so any call on it has no effect.
 */
private val emptyCallbacks = object : SearchWidgetView {
    override fun onRetry() = Unit
    override fun onSearchFocused() = Unit
    override fun onSearchClosed() = Unit
    override fun onQueryChanged(text: String) = Unit
    override fun onItemSelected(item: PartnersListItem.PartnerItem) = Unit
    override fun onSearchSubmitted() = Unit
    override fun render(state: SearchWidgetState) = Unit
}

@Composable
fun AllPartnersScreen(
    viewState: AllPartnersState,
    callbacks: SearchWidgetView
) {
    // Created here rather than inside MainContent so that the same scroll position drives both the
    // list and the top bar's elevation.
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel. Index 0 with offset 0 gives false, while index 0 with offset 12, or index 3 with
    // offset 0, gives true.
    val isElevated by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0
        }
    }
    Scaffold(
        topBar = { AppBar(viewState, isElevated, callbacks) },
        backgroundColor = AppTheme.colors.background.default
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Scaffold's padding is applied to this Box so that the body is laid out below the
            // top bar.
            MainContent(viewState, listState, callbacks)
        }
    }
}

@Composable
private fun AppBar(
    viewState: AllPartnersState,
    isElevated: Boolean,
    callbacks: SearchWidgetView
) {
    when (viewState) {
        is AllPartnersState.Content -> {
            // The bar shown follows viewState.searchWidgetState. The open and close lambdas only
            // ask callbacks to render the new value, so the switch appears once a viewState
            // carrying that value arrives.
            AppBarSearch(
                state = viewState.searchWidgetState,
                text = viewState.searchTextState,
                isElevated = isElevated,
                onSearchClosed = callbacks::onSearchClosed,
                onQueryChanged = callbacks::onQueryChanged,
                onCloseSearch = { callbacks.render(SearchWidgetState.CLOSED) },
                onOpenSearch = { callbacks.render(SearchWidgetState.OPENED) }
            )
        }

        is AllPartnersState.Error, AllPartnersState.Loading -> {
            // Error and Loading share a titled bar with no search action, and its back press goes
            // to onSearchClosed, as in the closed Content bar.
            TopBarDefault(
                title = stringResource(id = CardEditorResources.m),
                onBackClicked = callbacks::onSearchClosed
            )
        }
    }
}

@Composable
private fun AppBarSearch(
    state: SearchWidgetState,
    text: String,
    isElevated: Boolean,
    onSearchClosed: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onCloseSearch: () -> Unit,
    onOpenSearch: () -> Unit
) {
    // Both enum values are handled, so the when is exhaustive and needs no else branch.
    when (state) {
        SearchWidgetState.OPENED ->
            AppBarSearchOpen(
                text = text,
                isElevated = isElevated,
                onQueryChanged = onQueryChanged,
                onCloseSearch = onCloseSearch
            )

        SearchWidgetState.CLOSED ->
            AppBarSearchClose(
                isElevated = isElevated,
                onBack = onSearchClosed,
                onSearch = onOpenSearch
            )
    }
}

@Composable
private fun AppBarSearchClose(
    isElevated: Boolean,
    onBack: () -> Unit,
    onSearch: () -> Unit
) {
    // The search icon keeps its own remembered interaction source and uses an unbounded ripple, so
    // the press effect is not clipped to the icon's bounds.
    TopBarDefault(
        title = stringResource(id = CardEditorResources.m),
        onBackClicked = onBack,
        actions = {
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(PartnerDrawables.e),
                contentDescription = null,
                modifier = Modifier
                    .testTag("AllPartnersScreenTestTags.searchIcon")
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        onClick = onSearch
                    )
            )
        },
        isElevated = isElevated
    )
}

@Composable
private fun AppBarSearchOpen(
    text: String,
    isElevated: Boolean,
    onQueryChanged: (String) -> Unit,
    onCloseSearch: () -> Unit
) {
    // Back in search mode first sends an empty query and then asks to close, so the list is reset
    // to the unfiltered query before the closed bar returns.
    TopBarDefault(
        onBackClicked = {
            onQueryChanged("")
            onCloseSearch()
        },
        content = {
            val focusRequester = remember { FocusRequester() }
            val modifier1 = Modifier
                .testTag("AllPartnersScreenTestTags.searchEdit")
                .fillMaxWidth()
                .focusRequester(focusRequester)
            TextField(
                value = text,
                modifier = modifier1,
                textStyle = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium),
                placeholder = ComposableSingletons.`lambda-1`,
                onValueChange = onQueryChanged,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = AppTheme.colors.theme.tint,
                    textColor = AppTheme.colors.text.primary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            LaunchedEffect(Unit) {
                // The Unit key makes this run once, when the field enters composition, so focus is
                // requested each time search opens but not again on each keystroke.
                focusRequester.requestFocus()
            }
        },
        actions = {
            if (text.isNotEmpty()) {
                // The clear action exists only while text is non-empty. It sends an empty query
                // but leaves search open, unlike back, which also closes it.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = ripple(bounded = false)
                Icon(
                    painter = painterResource(IconResources.e),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { onQueryChanged("") }
                    )
                )
            }
        },
        isElevated = isElevated
    )
}

@Composable
private fun MainContent(viewState: AllPartnersState, listState: LazyListState, callbacks: SearchWidgetView) {
    // The same viewState drives this body and the AppBar, so the two always show the same variant.
    when (viewState) {
        is AllPartnersState.Content -> AllPartnersList(
            listState = listState,
            list = viewState.partnerList,
            hasMore = !viewState.allLoaded,
            loadNext = { callbacks.onSearchSubmitted() },
            onNewCard = { callbacks.onRetry() },
            onNewCardByPartner = { callbacks.onItemSelected(it) }
        )

        is AllPartnersState.Error -> {
            // In the error state, the state's own text and a retry lambda forwarding to
            // onSearchFocused are handed on, filling the whole padded box.
            c(
                modifier = Modifier.fillMaxSize(),
                icon = painterResource(IconResources.e),
                title = viewState.text,
                subTitle = stringResource(CoreStrings.f),
                retryAction = { callbacks.onSearchFocused() }
            )
        }

        // Loading is an object, matched without is, and the branch below passes no callbacks.
        AllPartnersState.Loading -> {
            ShimmerPartnerPrideRel()
        }
    }
}
