package identification.methods

/**
 * Row abstraction exposing checked state, title, link and editable value.
 */
interface MethodItemView {

    fun setChecked(checked: Boolean)

    fun setTitle(title: String)

    fun getLink(): String

    fun getValue(): String

    fun setValue(value: String)

    fun isEnabled(): Boolean
}
