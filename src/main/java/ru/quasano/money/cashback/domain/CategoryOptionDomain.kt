/*
 * A parcelable cashback option of a category, with id, amount, title and description.
 */
package ru.quasano.money.cashback.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryOptionDomain(
    val id: String,
    val cashbackAmount: String,
    val title: String,
    val description: String
) : Parcelable
