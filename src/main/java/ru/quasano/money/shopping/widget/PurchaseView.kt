package ru.quasano.money.shopping.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.vk.core.extensions.setVisibleOrGone
import io.you.money.R
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle1View
import shopping.article.model.PurchaseViewDataModel

/**
 * Purchase block of the article screen: the price, the article title, the old price (struck
 * through), one badge per description and two buttons, the top one leading to the store and the
 * bottom one to the article details.
 */
class PurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextTitle1View
    private val valueView: TextCaption1View
    private val subtitleView: TextBodyView
    private val descriptionsContainer: LinearLayout
    private val topButton: PrimaryButtonView
    private val bottomButton: SecondaryButtonView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_purchase, this)
        titleView = findViewById(R.id.purchase_title)
        valueView = findViewById(R.id.purchase_value)
        subtitleView = findViewById(R.id.purchase_subtitle)
        descriptionsContainer = findViewById(R.id.purchase_descriptions)
        topButton = findViewById(R.id.purchase_top_button)
        bottomButton = findViewById(R.id.purchase_bottom_button)
        valueView.paintFlags = valueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Fills the block; the old price is hidden when the model has none, and the badges are
     * rebuilt from the description map on every call.
     */
    fun setViewDataModel(viewDataModel: PurchaseViewDataModel) {
        titleView.text = viewDataModel.title
        subtitleView.text = viewDataModel.subtitle
        valueView.text = viewDataModel.value
        valueView.setVisibleOrGone(viewDataModel.value != null)
        topButton.text = viewDataModel.topButtonText
        bottomButton.text = viewDataModel.bottomButtonText
        descriptionsContainer.removeAllViews()
        viewDataModel.descriptionMap.values.forEach { description ->
            descriptionsContainer.addView(TextCaption1View(context).apply { text = description })
        }
        descriptionsContainer.setVisibleOrGone(viewDataModel.descriptionMap.isNotEmpty())
    }

    fun setStoreButtonClick(listener: () -> Unit) {
        topButton.setOnClickListener { listener() }
    }

    fun setDetailsButtonClick(listener: () -> Unit) {
        bottomButton.setOnClickListener { listener() }
    }
}
