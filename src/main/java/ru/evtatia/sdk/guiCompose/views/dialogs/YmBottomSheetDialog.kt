/*
 * Wraps a Material modal bottom sheet so its content sits in a rounded, shadowed card below a drag
 * handle, and the back button hides the sheet while it is visible. Two global-position callbacks
 * write the tops of the layout and of the sheet into remembered state. Each change recomposes, and
 * the gap between the two tops becomes an opacity that scales and fades the handle. Back presses
 * launch hide() in a scope tied to the composition.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Simple [androidx.compose.material.ModalBottomSheetLayout] wrapper.
 * Add [Scaffold] into [sheetContent] if you need top-bar etc.
 * Use "YmBottomSheetDialog.root" tag for UI tests.
 */
@Composable
public fun YmBottomSheetDialog(
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    sheetContent: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit = {}
) {
    // Positions arrive in pixels, so dividing by density lets the gap be compared with a threshold
    // given in dp.
    val density: Float = LocalDensity.current.density
    // Tops of the layout and of the sheet in the root, in pixels; the sheet's offset is how far
    // its top lies below the layout's top.
    var layoutTop: Float by remember { mutableFloatStateOf(0f) }
    var sheetTop: Float by remember { mutableFloatStateOf(0f) }
    // For example, a sheet top at 300px, a layout top at 0 and a density of 2 give 150dp.
    val sheetOffsetDp: Float = (sheetTop - layoutTop) / density
    // The handle fades in and grows while the sheet is within this distance of its top position
    val scrimMaxOffsetDp: Float = 12f
    // At 6dp the handle is at half size and alpha 0.5, at 0dp it vanishes, and at 12dp or more it
    // is full. coerceIn keeps a negative gap at 0.
    val opacity: Float = (
            if (sheetOffsetDp > scrimMaxOffsetDp) 1f
            else (sheetOffsetDp / scrimMaxOffsetDp)
        ).coerceIn(0f, 1f)
    // The scope is cancelled when this composable leaves composition, which also cancels any hide
    // still running.
    val scope: CoroutineScope = rememberCoroutineScope()
    // This is enabled only while the sheet is visible, so back presses reach other handlers once
    // it is hidden.
    BackHandler(state.isVisible) { dismissSheet(scope, state) }
    // Sheet elevation and background are cleared so the handle floats over the content behind the
    // sheet, while the Box supplies the card's own shadow, clipped top corners and dialog colour.
    // The Spacer is the sheet's first child, so its root position is taken as the sheet's top.
    ModalBottomSheetLayout(
        sheetState = state,
        modifier = modifier
            .testTag("YmBottomSheetDialog.root")
            .onGloballyPositioned { layoutTop = it.positionInRoot().y },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            Spacer(
                Modifier
                    .onGloballyPositioned { sheetTop = it.positionInRoot().y }
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        bottom = AppTheme.dimens.sheetHandleBottomPadding * opacity
                    )
                    .size(
                        width = AppTheme.dimens.sheetHandleWidth * opacity,
                        height = AppTheme.dimens.sheetHandleHeight * opacity
                    )
                    .background(
                        color = AppTheme.colors.type.ghost.copy(alpha = opacity),
                        shape = RoundedCornerShape(AppTheme.dimens.sheetHandleRadius)
                    )
            )
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = AppTheme.dimens.sheetElevation,
                            shape = RoundedCornerShape(
                                topStart = AppTheme.dimens.sheetCornerRadius,
                                topEnd = AppTheme.dimens.sheetCornerRadius
                            ),
                            clip = true
                        )
                        .background(AppTheme.colors.background.dialog),
                contentAlignment = Alignment.TopStart,
                content = { sheetContent() }
            )
        },
        content = content
    )
}

/**
 * hide() suspends while the sheet animates down, so it must run in a coroutine. The returned Job
 * is ignored by the back handler.
 */
private fun dismissSheet(scope: CoroutineScope, state: ModalBottomSheetState): Job =
    scope.launch { state.hide() }
