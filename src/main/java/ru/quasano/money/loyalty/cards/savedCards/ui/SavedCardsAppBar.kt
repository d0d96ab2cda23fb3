/*
 * Draws the saved-cards top bar in one of two modes, chosen by SearchWidgetState: a titled bar
 * with back, search and add actions, or a search bar holding a single-line text field. The
 * composables keep no search state of their own. The caller owns both the mode and the text, gets
 * every user action through a callback, and recomposes with new values. isVisible is passed to
 * TopBarDefault as isElevated in both modes. Search mode requests keyboard focus when it first
 * appears.
 */
package ru.quasano.money.loyalty.cards.savedCards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

import partners.R

import ru.quasano.money.loyalty.cards.savedCards.SearchWidgetState
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/**
 * The two modes leave in different ways: back in the closed bar calls onBack, while back in the
 * search bar calls onTextChange("") and then onCloseClicked, so the caller can tell leaving the
 * screen apart from leaving search.
 */
@Composable
fun SavedCardsAppBar(
    searchWidgetState: SearchWidgetState,
    searchTextState: String,
    isVisible: Boolean,
    onBack: () -> Unit,
    onTextChange: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onSearchTriggered: () -> Unit,
    onAddTriggered: () -> Unit
) {
    when (searchWidgetState) {
        SearchWidgetState.CLOSED -> AppBarSearchClose(
            isVisible = isVisible,
            onCloseClick = onBack,
            onSearchClick = onSearchTriggered,
            onAddClick = onAddTriggered
        )
        SearchWidgetState.OPENED -> AppBarSearchOpen(
            searchText = searchTextState,
            isVisible = isVisible,
            onTextChange = onTextChange,
            onCloseClicked = onCloseClicked
        )
    }
}

/**
 * Each action icon remembers its own MutableInteractionSource, so pressing search does not show
 * press feedback on the add icon.
 */
@Composable
private fun AppBarSearchClose(isVisible: Boolean, onCloseClick: () -> Unit, onSearchClick: () -> Unit, onAddClick: () -> Unit) {
    // The search icon only calls onSearchClick and does not change the mode itself; the bar
    // switches only when the caller passes OPENED back in.
    TopBarDefault(
        title = stringResource(id = R.string.partners_screen_cards_title),
        onBackClicked = { onCloseClick() },
        actions = {
            Icon(
                painter = painterResource(id = R.drawable.partners_icon_search),
                modifier = Modifier
                    .testTag("SavedCardsAppBarTestTags.searchButton")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onSearchClick
                    ),
                contentDescription = null
            )
            Icon(
                painter = painterResource(id = R.drawable.common_icon_plus),
                modifier = Modifier
                    .testTag("SavedCardsAppBarTestTags.addButton")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onAddClick
                    ),
                contentDescription = null
            )
        },
        isElevated = isVisible,
    )
}

@Composable
private fun AppBarSearchOpen(searchText: String, isVisible: Boolean, onTextChange: (String) -> Unit, onCloseClicked: () -> Unit) {
    // The back action sends empty text before the close event, so the caller never gets the close
    // event with the old query still set.
    TopBarDefault(
        isElevated = isVisible,
        onBackClicked = {
            onTextChange("")
            onCloseClicked()
        },
        actions = {
            if (searchText.isNotEmpty()) {
                // The clear icon appears only while the query is not empty, for example after
                // typing "a", and it disappears again once the caller passes "" back. Unlike back,
                // it leaves search mode open.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onTextChange("") }
                        )
                )
            }
        },
        content = {
            val focusRequester = remember { FocusRequester() }
            TextField(
                modifier = Modifier.testTag("SavedCardsAppBarTestTags.searchEdit")
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = searchText,
                onValueChange = {
                    onTextChange(it)
                },
                textStyle = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                placeholder = {},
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
                // The effect is keyed on Unit, so it runs once each time this content enters
                // composition, not on every keystroke. It runs after the TextField has been
                // composed with the focusRequester attached, which gives the request a target.
                focusRequester.requestFocus()
            }
        }
    )
}
