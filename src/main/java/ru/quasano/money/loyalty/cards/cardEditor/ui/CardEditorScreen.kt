/*
 * Renders a loyalty-card editor form with Jetpack Compose: a scaffold whose top bar gains
 * elevation once the content scrolls, a scrollable column with a title, a partner badge and three
 * text inputs, and an action button pinned below it. All displayed data comes down from ViewState,
 * and every edit or click goes out through CardEditorCallbacks, so the screen keeps no card data
 * of its own. Each input holds only a local touched flag that drives its error text. The flag is
 * cleared when an edit is accepted and set by a length check when focus leaves. A fixed sample
 * state and a callbacks object whose methods do nothing close the file.
 */
package ru.quasano.money.loyalty.cards.cardEditor.ui

import android.text.TextUtils
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import cardcallbacks.CardEditorCallbacks
import loyalty.partners.CardEditorResources
import cardeditor.ActionState
import cardeditor.CardPartnerState
import cardeditor.ViewState
import ru.quasano.money.loyalty.cards.ui.views.PrideRel
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.ActionOptions
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.topbar.TopBar

@Composable
fun CardEditorScreen(
    state: ViewState,
    callbacks: CardEditorCallbacks
) {
    val scrollState = rememberScrollState()
    // derivedStateOf only changes when the result of the comparison flips, so the top bar
    // recomposes only when the scroll leaves or returns to the very top. Moving from 0 to 1 pixel
    // sets it to true, and moving from 1 to 200 pixels changes nothing.
    val hasElevation by remember { derivedStateOf { scrollState.value > 0 } }
    // The scaffold's innerPadding is passed to the content so the column starts below the top bar
    // instead of under it.
    Scaffold(
        topBar = {
            TopBar(
                onBackClicked = callbacks::onBack,
                isElevated = hasElevation
            )
        },
        backgroundColor = AppTheme.colors.background.primary
    ) { innerPadding ->
        CardEditorContent(
            scrollState = scrollState,
            state = state,
            callbacks = callbacks,
            modifier = Modifier.padding(innerPadding)
        )
    }
}

@Composable
private fun CardEditorContent(
    scrollState: ScrollState,
    state: ViewState,
    callbacks: CardEditorCallbacks,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this inner column all the height the button leaves free, so only the
        // fields scroll and the button stays fixed at the bottom. The same scrollState feeds the
        // top bar's elevation.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take whatever row width PrideRel does not use,
                // ellipsizing long partner titles after two lines.
                Text(
                    modifier = Modifier
                        .testTag("CardEditorListTags.cardEditorTitle")
                        .weight(1f),
                    text = state.title,
                    style = AppTheme.typography.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // PrideRel receives the partner's name and its nullable image URL.
                PrideRel(
                    title = state.cardPartner.name,
                    imageUrl = state.cardPartner.imageUrl
                )
            }

            CardNameInput(
                value = state.cardName,
                onValueChange = callbacks::changeCardName
            )

            CardNumberInput(
                value = state.cardNumber,
                onValueChange = callbacks::changeCardNumber
            )

            BarcodeInput(
                value = state.barcodeValue,
                onValueChange = callbacks::changeBarcodeValue,
                onScanClick = callbacks::showScanner
            )
        }

        // Label, progress indicator and enabled flag all come from state.action, so the caller
        // decides when saving is allowed and when it is running.
        primaryButtonView(
            text = state.action.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
            inProgress = state.action.isProgress,
            onClick = callbacks::saveChanges,
            enabled = state.action.enabled
        )
    }
}

@Composable
private fun CardNameInput(
    value: String,
    onValueChange: (String) -> Unit
) {
    // isFocused starts true and is set to false by the first focus callback, whatever that
    // callback reports. It therefore works as a "first callback already seen" flag rather than
    // tracking real focus.
    var isFocused by remember { mutableStateOf(true) }
    var isTouched by remember { mutableStateOf(false) }
    // An edit longer than 250 characters is dropped whole, so the field keeps its previous text.
    // An accepted edit clears any shown error until the next check.
    val handleValueChange: (String) -> Unit = remember(onValueChange, isTouched) {
        { value ->
            if (value.length <= 250) {
                onValueChange(value)
                isTouched = false
            }
        }
    }
    TextInputView(
        modifier = Modifier
            .testTag("CardEditorListTags.cardNameInput")
            .padding(top = AppTheme.spacing.small),
        text = value,
        label = stringResource(CardEditorResources.cardNameLabel),
        error = if (isTouched) {
            stringResource(CardEditorResources.cardNameError)
        } else {
            null
        },
        onTextChange = handleValueChange,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        onFocusChanged = remember(isFocused, isTouched, value) {
            { focused: Boolean ->
                // The first focus change is skipped so the field is not validated before the user touches it
                if (!focused && !isFocused) {
                    // Unlike the other two fields, the name is required: an empty value gives
                    // length 0, which is outside 1..250, so the error appears on blur.
                    isTouched = value.length !in 1..250
                }
                isFocused = false
            }
        }
    )
}

@Composable
private fun CardNumberInput(
    value: String,
    onValueChange: (String) -> Unit
) {
    var isTouched by remember { mutableStateOf(false) }
    // The whole edit is rejected unless it is at most 19 characters and all digits. For example,
    // pasting "1234-5678" leaves the field unchanged rather than stripping the dash.
    val handleValueChange: (String) -> Unit = remember(onValueChange) {
        { value ->
            if (value.length <= 19 && TextUtils.isDigitsOnly(value)) {
                onValueChange(value)
                isTouched = false
            }
        }
    }
    TextInputView(
        modifier = Modifier
            .testTag("CardEditorListTags.cardNumberInput")
            .padding(top = AppTheme.spacing.medium),
        text = value,
        label = stringResource(CardEditorResources.cardNumberLabel),
        error = if (isTouched) {
            stringResource(CardEditorResources.cardNumberError)
        } else {
            null
        },
        onTextChange = handleValueChange,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        onFocusChanged = remember(isTouched, value) {
            { focused: Boolean ->
                if (!focused) {
                    // This check runs on every blur, with no skip for the first one. An empty
                    // number counts as valid, and 1 to 3 digits show the error, so "123" fails and
                    // "1234" passes. More than 19 digits cannot reach this point because of the
                    // input filter.
                    isTouched = value.isNotEmpty() && value.length !in 4..19
                }
            }
        }
    )
}

@Composable
private fun BarcodeInput(
    value: String,
    onValueChange: (String) -> Unit,
    onScanClick: () -> Unit
) {
    // The focus manager is used in keyboardActions below. Clearing focus there also fires
    // onFocusChanged(false), so pressing the keyboard action validates the barcode.
    val focusManager = LocalFocusManager.current
    var isTouched by remember { mutableStateOf(false) }
    // This uses the same 250-character cap as the card name: longer edits are discarded and
    // accepted ones clear the error.
    val handleValueChange: (String) -> Unit = remember(onValueChange, isTouched) {
        { value ->
            if (value.length <= 250) {
                onValueChange(value)
                isTouched = false
            }
        }
    }
    // No keyboard type is given here, so any text is accepted. The trailing icon's predicate
    // always returns true, and clicking the icon calls onScanClick.
    TextInputView(
        modifier = Modifier
            .testTag("CardEditorListTags.cardBarcodeInput")
            .padding(top = AppTheme.spacing.medium),
        text = value,
        label = stringResource(CardEditorResources.barcodeLabel),
        error = if (isTouched) {
            stringResource(CardEditorResources.barcodeError)
        } else {
            null
        },
        singleLine = true,
        actionOptions = ActionOptions(
            painter = painterResource(DrawableRes2.barcodeIcon),
            predicate = { true },
            onClick = onScanClick
        ),
        onTextChange = handleValueChange,
        onFocusChanged = remember(isTouched, value) {
            { focused: Boolean ->
                if (!focused) {
                    // The barcode is optional. An empty value passes, 1 to 3 characters show the
                    // error (for example "12"), and 4 to 250 characters pass.
                    isTouched = value.isNotEmpty() &&
                            !(value.length in 4..250)
                }
            }
        },
        keyboardActions = KeyboardActions(onAny = {
            focusManager.clearFocus()
        })
    )
}

/**
 * This is a fixed sample ViewState with every text field filled, no partner image and an enabled
 * action that is not in progress.
 */
private val previewState = ViewState(
    title = "Nike",
    cardName = "Nike",
    cardPartner = CardPartnerState(
        name = "Nike",
        imageUrl = null
    ),
    cardNumber = "123412341234",
    barcodeValue = "372599023859843",
    action = ActionState(
        text = "Добавить",
        isProgress = false,
        enabled = true
    )
)

/**
 * Every override is empty, so an interaction with a screen built from this object changes nothing.
 */
private val previewCallbacks: CardEditorCallbacks = object : CardEditorCallbacks {
    override fun onBack() {
        // ignore
    }

    override fun changeCardName(name: String) {
        // ignored
    }

    override fun changeBarcodeValue(value: String) {
        // ignored
    }

    override fun showScanner() {
        // ignored
    }

    override fun saveChanges() {
        // ignored
    }

    override fun changeCardNumber(number: String) {
        // ignored
    }

}
