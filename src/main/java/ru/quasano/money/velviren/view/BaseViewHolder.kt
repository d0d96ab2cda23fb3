/*
 * Sealed parent of the auto payment list row holders, so a when over it can be exhaustive.
 */
package ru.quasano.money.velviren.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
