/*
 * Defines the fixed set of actions for the rate-me flow. Cancel and Finish are singletons with
 * fixed names, and the data actions carry a rate, tags or a nullable comment.
 */
package ru.quasano.money.rateme.rating

sealed class RateMeAction {
    object Cancel: RateMeAction() {
        override fun toString(): String = "Cancel"
    }
    object Finish: RateMeAction() {
        override fun toString(): String = "Finish"
    }
    data class UpdateRate(val rate: Int): RateMeAction()
    data class UpdateTags(val tags: List<String>): RateMeAction()
    data class UpdateComment(val comment: String?): RateMeAction()
    data class RateSuccess(val rate: Int): RateMeAction()
    data class RateSuccessWithStore(val rate: Int): RateMeAction()
}
