/*
 * Pairs a category id with the string resource for its title.
 */
package ru.quasano.money.payments.model

import androidx.annotation.StringRes

open class CategoryLoadRule(val id: Long, @StringRes val titleResId: Int)
