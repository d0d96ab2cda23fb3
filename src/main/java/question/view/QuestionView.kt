package question.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.quasano.money.chatthreads.entity.QuestionEntity
import ui.binding4.RatingReviewBinding

/**
 * One survey question rated with stars: the question text as title, its display text below and a
 * rating bar holding the current rating.
 */
class QuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = RatingReviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun showQuestion(question: QuestionEntity.Rate, rating: Int) {
        binding.titleView.text = question.question.text
        binding.subtitleView.text = question.question.displayText
        binding.ratingBar.rating = rating.toFloat()
    }
}
