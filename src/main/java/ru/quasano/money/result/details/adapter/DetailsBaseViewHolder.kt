/*
 * Sealed base that ties each holder to the DetailsItem type it binds.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.operation.model.DetailsItem

sealed class DetailsBaseViewHolder<T : DetailsItem>(view: View) : RecyclerView.ViewHolder(view)
