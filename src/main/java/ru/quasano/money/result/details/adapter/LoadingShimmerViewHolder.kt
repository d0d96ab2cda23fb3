/*
 * Holder with no bind method; it shows only its layout.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import app.operation.model.EmptyItem

internal class LoadingShimmerViewHolder(view: View) : DetailsBaseViewHolder<EmptyItem>(view)
