/*
 * Shows a title above its value in a vertical column. The title is drawn in the caption style and
 * the secondary text colour. The style parameter applies only to the value, and the modifier goes
 * to the enclosing column.
 */
package ru.quasano.money.loyalty.cards.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@Composable
fun ItemVerticalData(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title is kept to one line and cut with an ellipsis, while the value has no line
        // limit.
        Text(
            text = title,
            color = AppTheme.colors.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
        // The small vertical padding adds space above and below the value only.
        Text(
            text = value,
            modifier = Modifier.padding(vertical = AppTheme.spacing.small),
            style = style
        )
    }
}
