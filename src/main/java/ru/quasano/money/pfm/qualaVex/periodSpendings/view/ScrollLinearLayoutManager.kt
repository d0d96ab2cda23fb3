/*
 * A horizontal, non-reversed LinearLayoutManager for a RecyclerView that adds nothing beyond those
 * constructor arguments.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
