/*
 * A DetailsItem bundling a nullable amount, logo and badge with a title and a branding flag.
 */
package app.operation.model

import android.graphics.drawable.Drawable

data class DetailsHeaderMainItem(
    val amount: String?,
    val title: String,
    val logo: Drawable?,
    val badge: Drawable?,
    val isBranded: Boolean
) : DetailsItem() {

    /**
     * Secondary constructor for callers without a badge, passing null as the badge.
     */
    constructor(amount: String?, title: String, logo: Drawable?, isBranded: Boolean)
            : this(amount, title, logo, null, isBranded)
}
