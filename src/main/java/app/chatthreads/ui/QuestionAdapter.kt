/*
 * Displays survey questions, each in a full-width QuestionView, and keeps the ratings the user
 * sets in memory. When an item is bound, its rating comes from ratings if one is stored there, and
 * from its own answer otherwise.
 */
package app.chatthreads.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.di.ViewIds
import question.view.QuestionView
import ru.quasano.money.chatthreads.entity.QuestionEntity
import ru.evtatia.sdk.gui.gui.e
import kotlin.math.roundToInt

internal class QuestionAdapter(private val onRateAction: () -> Unit) : ListAdapter<QuestionEntity, QuestionAdapter.BaseViewHolder>(QuestionDiffCallback()) {
    /**
     * Holds the ratings picked in this adapter, keyed by question id. They survive rebinding and
     * take precedence over each item's answer.
     */
    val ratings = HashMap<String, Int>()

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val question = getItem(position)
        if (holder is RatingViewHolder && question is QuestionEntity.Rate) {
            holder.view.showQuestion(question, ratings[question.question.id] ?: question.answer)
            // The listener is replaced on every bind, so it always refers to the item now shown.
            // fromUser filters out changes made by code. A bar value of 3.5 is rounded and stored
            // as 4.
            holder.view.findViewById<RatingBar>(ViewIds.ratingBar)
                ?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, value, fromUser ->
                if (fromUser) {
                    ratings[question.question.id] = value.roundToInt()
                    onRateAction()
                }
            }
        }
    }

    /**
     * viewType is not consulted, so every item gets a RatingViewHolder. onBindViewHolder fills it
     * only for Rate items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RatingViewHolder(
            QuestionView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                val contentMargins = parent.context.resources.getDimensionPixelSize(e.N)
                setPadding(contentMargins, 0, contentMargins, 0)
            }
        )
    }

    abstract class BaseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    class RatingViewHolder(val view: QuestionView) : BaseViewHolder(view)
}
