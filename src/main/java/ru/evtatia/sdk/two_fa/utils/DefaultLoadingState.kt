package ru.evtatia.sdk.two_fa.utils

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * The loader the confirmation screens show in their body while their data loads.
 */
@Composable
fun DefaultLoadingState() {
    CircularProgressIndicator(color = AppTheme.colors.theme.tint)
}
