/*
 * List item wrapping a method card under its methodId; link defaults to null and isAvailable to
 * true.
 */
package identification.methods2

data class MethodIdentificationMethodListItem(
    val methodId: String,
    val data: MethodCardViewModel,
    val link: String? = null,
    val isAvailable: Boolean = true
): ListItem {
    override fun toString(): String {
        return "MethodIdentificationMethodListItem(methodId=$methodId, data=$data, link=$link, isAvailable=$isAvailable)"
    }
}
