package filteritems

import androidx.fragment.app.FragmentManager

/**
 * Row showing the chosen value under [name] with an [action] label; a click runs [onClick] with the
 * fragment manager the row can open its chooser in.
 */
data class FilterButtonListItem(
    val name: String,
    val action: String,
    val onClick: (FragmentManager) -> Unit
) : FilterListItem()
