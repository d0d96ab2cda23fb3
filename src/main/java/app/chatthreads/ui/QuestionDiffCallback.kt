/*
 * Tells DiffUtil when two questions are the same item and when their displayed content is
 * unchanged.
 */
package app.chatthreads.ui

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.chatthreads.entity.QuestionEntity
import ru.quasano.money.chatthreads.entity.QuestionEntity.Rate
import ru.quasano.money.chatthreads.entity.QuestionEntity.Simple

class QuestionDiffCallback : DiffUtil.ItemCallback<QuestionEntity>() {

    override fun areItemsTheSame(oldItem: QuestionEntity, newItem: QuestionEntity): Boolean {
        // Identity needs the same type and the same question id, so a Rate and a Simple with one
        // id are different items.
        return oldItem.type == newItem.type && oldItem.question.id == newItem.question.id
    }

    override fun areContentsTheSame(oldItem: QuestionEntity, newItem: QuestionEntity): Boolean {
        // Content matches only when both items are Rate or both are Simple, with equal answer and
        // question. Any mixed pair gives false.
        return if (oldItem is Rate && newItem is Rate) {
            oldItem.answer == newItem.answer && oldItem.question == newItem.question
        } else if (oldItem is Simple && newItem is Simple) {
            oldItem.answer == newItem.answer && oldItem.question == newItem.question
        } else {
            false
        }
    }
}
