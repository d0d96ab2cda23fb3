/*
 * Button UI actions whose single case, ButtonPushed, carries an action URL; equality and hashing
 * use only that URL, so two pushes of the same URL compare equal.
 */
package uiactions

sealed class ButtonAction {

    class ButtonPushed(val actionUrl: String) : ButtonAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonPushed) return false

            if (actionUrl != other.actionUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return actionUrl.hashCode()
        }

        override fun toString(): String = "ButtonPushed(" + "actionUrl=$actionUrl" + ")"

    }
}
