/*
 * One scope row's display data; a null description or icon hides that view.
 */
package com.vk.auth.ui.consent

import androidx.annotation.DrawableRes

internal data class ScopeUI(
        val title: String,
        val description: String?,
        @DrawableRes val iconId: Int?
)
