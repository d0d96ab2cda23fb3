/*
 * Models the flow's state; only a terminal Finished singleton is declared.
 */
package jaldaLin.contract

sealed class JaldaLinState {

    object Finished : JaldaLinState() {
        override fun toString(): String = javaClass.simpleName
    }
}
