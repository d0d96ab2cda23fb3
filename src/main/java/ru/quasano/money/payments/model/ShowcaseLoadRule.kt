/*
 * An open base holding a numeric id and a string resource title.
 */
package ru.quasano.money.payments.model

import androidx.annotation.StringRes

open class ShowcaseLoadRule(
    val id: Long,
    @StringRes val titleResId: Int
)
