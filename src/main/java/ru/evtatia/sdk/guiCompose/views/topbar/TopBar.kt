package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Top bar with the navigation icon and an optional one-line title. The navigation icon is the back
 * arrow unless [navIcon] is given; tapping it calls [onBackClicked]. The bar casts its shadow only
 * while [isElevated], e.g. once the content under it has scrolled.
 */
@Composable
fun TopBar(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    navIcon: Painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
    backContentDescription: String? = null,
    isElevated: Boolean = false
) = TopBarDefault(
    onBackClicked = onBackClicked,
    modifier = modifier,
    title = title,
    navIcon = navIcon,
    backContentDescription = backContentDescription,
    isElevated = isElevated
)

/**
 * [TopBar] with [actions] at its end. [content], when given, takes the title's place, e.g. a
 * search field.
 */
@Composable
fun TopBarDefault(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    navIcon: Painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
    backContentDescription: String? = null,
    isElevated: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    content: (@Composable () -> Unit)? = null
) {
    TopAppBar(
        title = {
            when {
                content != null -> content()
                title != null -> Text(
                    text = title,
                    style = AppTheme.typography.title3,
                    color = AppTheme.colors.type.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    painter = navIcon,
                    contentDescription = backContentDescription,
                    tint = AppTheme.colors.type.primary
                )
            }
        },
        actions = actions,
        backgroundColor = AppTheme.colors.background.default,
        contentColor = AppTheme.colors.type.primary,
        elevation = if (isElevated) AppTheme.dimens.elevation else 0.dp
    )
}
