package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Snackbar of a [Notice.Type.SUCCESS] notice: a check mark before the text on the inverse card.
 */
@Composable
internal fun successNotice(data: SnackbarData) = NoticeSnackbar(
    data = data,
    icon = Icons.Filled.CheckCircle,
    backgroundColor = AppTheme.colors.background.cardInverse,
    contentColor = AppTheme.colors.type.inverse,
    actionColor = AppTheme.colors.theme.tint
)

/**
 * Snackbar of a [Notice.Type.ALERT] notice: a warning sign before the text on the error colour.
 */
@Composable
internal fun alertNotice(data: SnackbarData) = NoticeSnackbar(
    data = data,
    icon = Icons.Filled.Warning,
    backgroundColor = AppTheme.colors.status.error,
    contentColor = AppTheme.colors.type.inverse,
    actionColor = AppTheme.colors.type.inverse
)

/**
 * Snackbar of a [Notice.Type.NORMAL] notice: the text alone on the inverse card.
 */
@Composable
internal fun normalNotice(data: SnackbarData) = NoticeSnackbar(
    data = data,
    icon = null,
    backgroundColor = AppTheme.colors.background.cardInverse,
    contentColor = AppTheme.colors.type.inverse,
    actionColor = AppTheme.colors.theme.tint
)

/**
 * The action button is shown only when the notice has an action label; pressing it performs the
 * snackbar's action, which the [NoticeService] hands on to the notice's callback.
 */
@Composable
private fun NoticeSnackbar(
    data: SnackbarData,
    icon: ImageVector?,
    backgroundColor: Color,
    contentColor: Color,
    actionColor: Color
) {
    val actionLabel = data.actionLabel
    Snackbar(
        modifier = Modifier.padding(AppTheme.dimens.spaceS),
        action = actionLabel?.let { label ->
            {
                TextButton(onClick = { data.performAction() }) {
                    Text(text = label, color = actionColor, style = AppTheme.typography.button)
                }
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.dimens.spaceS),
                    tint = contentColor
                )
            }
            Text(text = data.message, style = AppTheme.typography.body, color = contentColor)
        }
    }
}
