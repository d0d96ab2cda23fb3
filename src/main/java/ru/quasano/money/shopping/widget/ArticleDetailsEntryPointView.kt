package ru.quasano.money.shopping.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vk.core.extensions.setVisibleOrGone
import io.you.money.R
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import shopping.article.model.ArticleDetailsEntryPointViewDataModel

/**
 * Entry point to the article details on the article screen: a title, a subtitle, the article
 * number (tappable), the start of the description and a button that opens the full details.
 */
class ArticleDetailsEntryPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextTitle3View
    private val subtitleView: TextCaption1View
    private val numberView: TextBodyView
    private val descriptionView: TextBodyView
    private val moreButton: FlatButtonView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_article_details_entry_point, this)
        titleView = findViewById(R.id.article_details_title)
        subtitleView = findViewById(R.id.article_details_subtitle)
        numberView = findViewById(R.id.article_details_number)
        descriptionView = findViewById(R.id.article_details_description)
        moreButton = findViewById(R.id.article_details_more_button)
    }

    /**
     * The description row is hidden when the article has no description.
     */
    fun setViewDataModel(viewDataModel: ArticleDetailsEntryPointViewDataModel) {
        titleView.text = viewDataModel.title
        subtitleView.text = viewDataModel.subtitle
        numberView.text = viewDataModel.number
        descriptionView.text = viewDataModel.description
        descriptionView.setVisibleOrGone(viewDataModel.description != null)
        moreButton.text = viewDataModel.moreButton
    }

    fun setMoreButtonClick(listener: () -> Unit) {
        moreButton.setOnClickListener { listener() }
    }

    /**
     * The article number is the link of this block; the listener runs when it is tapped.
     */
    fun setOnLinkClickListener(listener: () -> Unit) {
        numberView.setOnClickListener { listener() }
    }
}
