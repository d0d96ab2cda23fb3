package paper.article

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.milanor.paper.presentation.adapter.PaperItem

/**
 * T ties each holder to one PaperItem subtype; subclasses may narrow [view] to the type they
 * build and fill it from their item in [bind].
 */
abstract class ArticleViewHolder<T : PaperItem>(
    open val view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
