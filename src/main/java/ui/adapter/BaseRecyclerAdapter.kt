/*
 * Shared base for RecyclerView adapters that bind ItemViewHolder and also implement Dismissible.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView

import adapter.ItemViewHolder

import app.util3.Dismissible

abstract class BaseRecyclerAdapter : RecyclerView.Adapter<ItemViewHolder>(), Dismissible
