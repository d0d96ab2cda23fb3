/*
 * Sealed actions: Idle, which prints its simple class name, and Init, which carries a SuccessType
 * and has data-class equality.
 */
package identification.state

import ru.quasano.money.identification.fns.identificationSuccess.model.SuccessType

sealed class FnsIdentificationSuccessAction {
    object Idle : FnsIdentificationSuccessAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    data class Init(val successType: SuccessType) : FnsIdentificationSuccessAction()
}
