/*
 * Holds the bare ProgressBar row, and the adapter binds no data to it.
 */
package operationslist

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(
    val progressBar: ProgressBar
) : RecyclerView.ViewHolder(progressBar)
