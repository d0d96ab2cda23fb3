/*
 * Groups an icon painter, a click callback and a Boolean-returning check into one data value.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.graphics.painter.Painter

data class ActionOptions(
    val painter: Painter,
    val onClick: () -> Unit,
    val predicate : () -> Boolean,
)
