/*
 * Holder with no bind method; it shows only its layout.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import app.operation.model.ProgressItem

internal class SpaceViewHolder(view: View) : DetailsBaseViewHolder<ProgressItem>(view)
