/*
 * Draws a controlled text field with a floating label, an optional hint, a trailing action icon,
 * an underline and an error line beneath. The caller owns the text: edits only leave through
 * onTextChange, and the composable keeps just a local focus flag. Focus and emptiness together
 * decide whether the label floats above the field or sits inside it as a placeholder, whether the
 * hint shows, how thick and what colour the underline is, and whether the default clear action
 * appears. When the field gains focus, a delayed request scrolls the whole column, error line
 * included, into view.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.GuiComposeDrawables
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: String? = null,
    error: String? = null,
    actionOptions: ActionOptions? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // Written only by the field's onFocusChanged below; read by the label, hint, action and
    // underline logic, so all of them follow the field's own focus.
    val isFocused = remember { mutableStateOf(false) }
    // Attached to the root column rather than the field, so bringing it into view reveals the
    // label, underline and error text too.
    val focusRequester = remember { BringIntoViewRequester() }

    // Tied to this composition, so a pending delayed scroll request is cancelled if the view
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    // The label floats above the field once the user focuses it or there is text to show.
    val showLabel = label != null && (isFocused.value || text.isNotEmpty())
    // Exactly the opposite case of showLabel when a label exists: unfocused and empty, the label
    // moves inside the field as a placeholder.
    val showPlaceholderLabel = label != null && !isFocused.value && text.isEmpty()
    // Since && binds tighter than ||, this reads as (hint present and text empty) or placeholder
    // label. Example with label "Name" and hint "Enter name": unfocused and empty shows "Name"
    // inside; focused and empty floats "Name" and shows "Enter name"; any text hides both.
    val showHint = hint != null && text.isEmpty() || showPlaceholderLabel
    // Both null and an empty string count as no error.
    val showError = error?.isNotEmpty() == true

    // Only the opacity animates; the label Text stays in the layout, so its line height is always
    // reserved and the field does not jump when the label appears.
    val animatedAlpha = animateFloatAsState(
        targetValue = if (showLabel) 1f else 0f,
    )

    Column(
        modifier = modifier
            .testTag("TextInputView.root")
            .bringIntoViewRequester(focusRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment keeps the action icon level with the bottom of the field rather than
        // the label.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start

        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rendered with an empty string when there is no label, keeping the layout the
                // same. It turns red only when an error exists and the view is enabled, matching
                // the error line below.
                Text(
                    text = label ?: "",
                    modifier = Modifier.alpha(animatedAlpha.value),
                    color = if (showError && enabled) AppTheme.colors.status.error else AppTheme.colors.text
                        .secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.caption
                )
                // Stacks the hint over the field; both use the same vertical padding so the hint
                // lines up with typed text.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier
                            .testTag("TextInputView.field")
                            .fillMaxWidth()
                            .onFocusChanged {
                                // Local state and the caller's callback are updated together from
                                // the same event.
                                isFocused.value = it.hasFocus
                                onFocusChanged(it.hasFocus)
                            }
                            .onFocusEvent { event ->
                                if (event.hasFocus) {
                                    // Each focus event that has focus launches its own request, so
                                    // repeated events can queue several; each waits 300 ms before
                                    // asking the root column to scroll into view.
                                    coroutineScope.launch {
                                        delay(300)
                                        focusRequester.bringIntoView()
                                    }
                                }
                            }
                            .padding(
                                start = 0.dp,
                                top = AppTheme.dimens.verticalSpacing,
                                end = 0.dp,
                                bottom = AppTheme.dimens.verticalSpacing
                            ),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = AppTheme.typography.body.copy(
                            color = if (enabled) AppTheme.colors.text.primary else AppTheme.colors.text.secondary
                        ),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        visualTransformation = visualTransformation,
                        cursorBrush = SolidColor(AppTheme.colors.accent.main)

                    )
                    // The fade springs share a stiffness of 1500, giving the hint a quick fade in
                    // and out.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showHint,
                        enter = fadeIn(
                            spring(
                                stiffness = 1500f
                            )
                        ),
                        exit = fadeOut(
                            spring(
                                stiffness = 1500f
                            )
                        )
                    ) {
                        // In the placeholder case the label text is shown here instead of the
                        // hint; otherwise the hint, or nothing if it is null.
                        Text(
                            text = (if (showPlaceholderLabel) label else hint) ?: "",
                            modifier = Modifier.padding(
                                top = AppTheme.dimens.verticalSpacing,
                                bottom = AppTheme.dimens.verticalSpacing
                            ),
                            color = AppTheme.colors.text.secondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }

            // This fixed-size box is laid out even when no icon shows, so the field's width stays
            // the same as the action appears and disappears.
            Box(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.actionSpacing,
                        bottom = AppTheme.dimens.verticalSpacing
                    )
                    .size(AppTheme.dimens.actionSize),
                contentAlignment = Alignment.TopStart
            ) {
                if (enabled) {
                    // A caller-supplied predicate decides alone, even for read-only fields;
                    // without one, the default clear action shows only for non-empty, focused,
                    // editable text.
                    val isShowAction = actionOptions?.predicate?.invoke()
                        ?: (text.isNotEmpty() && isFocused.value && !readOnly)

                    if (isShowAction) {
                        ProvideRippleTheme(RippleType.Colored) {
                            // Clicking runs actionOptions.onClick if one is set; the elvis only
                            // falls through to clearing the text when onClick is null, because a
                            // successful invoke returns Unit, not null.
                            Icon(
                                painter = actionOptions?.painter
                                    ?: painterResource(GuiComposeDrawables.clearIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .testTag("TextInputView.action")
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(false),
                                        enabled = enabled,
                                        onClick = {
                                            actionOptions?.onClick?.invoke()
                                                ?: onTextChange.invoke("")
                                        }
                                    ),
                                tint = AppTheme.colors.accent.main
                            )
                        }
                    }
                }
            }
        }

        // Fixed at 2 dp so the underline growing from 1 to 2 dp on focus does not shift the error
        // text below.
        Box(
            modifier = Modifier
                .height(2.dp),
            contentAlignment = Alignment.Center
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (!isFocused.value) 1.dp else 2.dp)
                    .background(
                        color = when {
                            // Order sets precedence: disabled beats error, and error beats focus,
                            // so a focused field with an error stays red.
                            !enabled -> AppTheme.colors.status.inactive
                            showError -> AppTheme.colors.status.error
                            isFocused.value -> AppTheme.colors.accent.main
                            else -> AppTheme.colors.status.inactive
                        }
                    )
            )
        }

        // Always composed, blank when disabled or error is null, so the row below the underline
        // keeps its place; a non-null empty error also leaves it blank.
        Text(
            text = if (enabled && error != null) error else "",
            modifier = Modifier
                .testTag("TextInputView.error")
                .padding(
                    top = AppTheme.dimens.verticalSpacing,
                    bottom = 0.dp,
                    start = 0.dp,
                    end = 0.dp,
                ),
            color = AppTheme.colors.status.error,
            style = AppTheme.typography.footnote
        )
    }
}
