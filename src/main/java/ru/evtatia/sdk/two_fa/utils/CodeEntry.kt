/*
 * Draws the code input as one centered column and keeps no state of its own. The field always
 * shows the caller's code, and each edit is cleaned before it reaches onCodeChanged. The caller
 * must store the cleaned value and pass it back as code for the typing to appear. The error and
 * inProgress flags each drive several rows at once, and a button appears only when its label is
 * given.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView

/**
 * Entry of a confirmation code: the [title] that tells where the code came from, the typed [code] (digits only, at
 * most [codeLength]), the inline [error], a progress indicator while [inProgress], and up to two actions: one
 * labelled [actionText] that runs [onAction] when it is given, one labelled [secondActionText] likewise.
 */
@Composable
fun CodeEntry(
    title: String,
    code: String,
    codeLength: Int,
    error: String?,
    inProgress: Boolean,
    onCodeChanged: (String) -> Unit,
    actionText: String? = null,
    actionEnabled: Boolean = true,
    onAction: () -> Unit = {},
    secondActionText: String? = null,
    onSecondAction: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spaces.spaceM),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTheme.typography.body,
            color = AppTheme.colors.type.primary,
            textAlign = TextAlign.Center
        )
        // Non-digits are dropped first, then the rest is cut to codeLength. With codeLength 4,
        // typing "12a345" passes "1234". codeLength must not be negative, since take rejects a
        // negative count.
        OutlinedTextField(
            value = code,
            onValueChange = { typed -> onCodeChanged(typed.filter(Char::isDigit).take(codeLength)) },
            modifier = Modifier.padding(top = AppTheme.spaces.spaceM),
            enabled = !inProgress,
            isError = error != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
        )
        // A non-null error both outlines the field as in error and puts its text beneath it.
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.padding(top = AppTheme.spaces.spaceS),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.type.secondary,
                textAlign = TextAlign.Center
            )
        }
        // While inProgress the spinner shows and the field and both buttons are disabled, so no
        // code can be edited and no action run during a check.
        if (inProgress) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = AppTheme.spaces.spaceM),
                color = AppTheme.colors.theme.tint
            )
        }
        if (actionText != null) {
            // Enabled only when actionEnabled holds and nothing is in progress, so the caller can
            // keep this button visible but inactive.
            flatButtonView(
                text = actionText,
                modifier = Modifier.padding(top = AppTheme.spaces.spaceM),
                enabled = actionEnabled && !inProgress,
                onClick = onAction
            )
        }
        if (secondActionText != null) {
            // This button has no flag of its own; only inProgress disables it.
            flatButtonView(
                text = secondActionText,
                modifier = Modifier.padding(top = AppTheme.spaces.spaceS),
                enabled = !inProgress,
                onClick = onSecondAction
            )
        }
    }
}
