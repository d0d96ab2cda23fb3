/*
 * Holds a plain view for a SpacerItem; nothing is bound to it.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import app.operation.model.SpacerItem

class EmptyViewHolder(view: View) : DetailsBaseViewHolder<SpacerItem>(view)
