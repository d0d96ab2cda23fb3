package articletype

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the payment-type list are the same row when they describe the same type; their content
 * is the same when title and description match too.
 */
internal class ArticleInfoTypeDiffCallback : DiffUtil.ItemCallback<ArticleInfoTypeItem>() {

    override fun areItemsTheSame(oldItem: ArticleInfoTypeItem, newItem: ArticleInfoTypeItem): Boolean =
        oldItem.articleType == newItem.articleType

    override fun areContentsTheSame(oldItem: ArticleInfoTypeItem, newItem: ArticleInfoTypeItem): Boolean =
        oldItem == newItem
}
