/*
 * Holds a bare ProgressBar as a list row; it binds no data.
 */
package app.history.ui

import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(val progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar)
