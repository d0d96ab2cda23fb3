/*
 * Text for a purchase view: headings, an optional value, two button labels and descriptions keyed
 * by DescriptionType.
 */
package shopping.article.model

import ru.quasano.money.shopping.article.presentation.model.DescriptionType

data class PurchaseViewDataModel(
    val title: String,
    val subtitle: String,
    val value: String?,
    val topButtonText: String,
    val bottomButtonText: String,
    val descriptionMap: Map<DescriptionType, String>,
)
