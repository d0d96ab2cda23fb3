/*
 * A DetailsItem tying an OperationDetailsAction to a drawable resource id, a title and an optional
 * subtitle.
 */
package app.operation.model

import androidx.annotation.DrawableRes

data class OperationActionItem(
    val action: OperationDetailsAction,
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val subtitle: CharSequence? = null
) : DetailsItem()
