/*
 * Link UI actions with a single case, OpenUrl, whose equality, hash and text form rest only on the
 * url it holds.
 */
package uiactions

sealed class LinkAction {

    /*
     open url action
     */
    class OpenUrl(val url: String) : LinkAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenUrl) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String = "OpenUrl(" + "url=$url" + ")"

    }
}
