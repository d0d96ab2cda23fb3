/*
 * Defines the screen's actions; the sole Close object prints as its simple class name.
 */
package ru.quasano.money.rateme.resultInfo

sealed class RateResultInfoAction {

    /**
     * User click close button
     */
    object Close : RateResultInfoAction() {

        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
