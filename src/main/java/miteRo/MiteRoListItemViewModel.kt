package miteRo

import android.graphics.drawable.Drawable

/**
 * View model of a pos credit list item.
 *
 * @param icon the item icon.
 * @param amount the amount.
 * @param amountHint any additional information about the amount.
 * @param title the item title.
 * @param date the item date.
 * @param futurePayment whether this is a future payment or not.
 */
data class MiteRoListItemViewModel(
    val icon: Drawable,
    val amount: CharSequence,
    val amountHint: CharSequence?,
    val title: CharSequence,
    val date: CharSequence,
    val futurePayment: Boolean
)
