/*
 * Base holder tying each row class to a RecyclerView holder.
 */
package questionnaire.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class QuestionnaireViewHolder<T : QuestionnaireViewItem>(
    private val view: View,
) : RecyclerView.ViewHolder(view)
