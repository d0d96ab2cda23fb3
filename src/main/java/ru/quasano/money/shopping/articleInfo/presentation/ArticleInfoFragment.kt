package ru.quasano.money.shopping.articleInfo.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.datetime.format.CurrencyFormatter
import article.navigation.ArticleInfoFragmentArgs
import com.vk.core.extensions.setVisibleOrGone
import io.you.money.R
import java.math.BigDecimal
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.shopping.domain.Article

/**
 * The article's info page: its title, price and full description, all from the article that the
 * navigation arguments carry. Back returns to the article's page.
 */
class ArticleInfoFragment : Fragment(R.layout.fragment_article_info) {

    private val article: Article by lazy {
        ArticleInfoFragmentArgs.fromBundle(requireArguments()).article
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextTitle3View>(R.id.article_info_title).text = article.title
        view.findViewById<TextBodyView>(R.id.article_info_price).text = CurrencyFormatter()
            .formatWithCurrencyCode(BigDecimal(article.price.value), YmCurrency(article.price.currency))
        // The description row is hidden when the article has none.
        view.findViewById<TextBodyView>(R.id.article_info_description).also {
            it.text = article.description
            it.setVisibleOrGone(article.description != null)
        }
    }
}
