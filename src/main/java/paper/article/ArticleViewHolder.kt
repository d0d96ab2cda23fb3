package paper.article

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.milanor.paper.presentation.adapter.PaperItem

/**
 * T ties each holder to one PaperItem subtype; the class declares no binding method.
 */
abstract class ArticleViewHolder<T : PaperItem>(
    private val view: View
) : RecyclerView.ViewHolder(view)
