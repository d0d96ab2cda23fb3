/*
 * Display data for one method card: title, description, an optional icon URL and a tag list.
 */
package identification.methods2

data class MethodCardViewModel(
    val title: String,
    val description: String,
    val iconUrl: String?,
    val tags: List<String>
) {
    override fun toString(): String {
        return "MethodCardViewModel(title=$title, description=$description, iconUrl=$iconUrl, tags=$tags)"
    }
}
