/*
 * Row for a transaction whose icon is a BitmapDrawable, with its text and formatted sum.
 */
package galvetra

import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class GalveTraTransactionItemBrandViewModel(
        val icon: Drawable,
        val text: CharSequence,
        val sum: CharSequence
) : GalveTraItemViewModel()
