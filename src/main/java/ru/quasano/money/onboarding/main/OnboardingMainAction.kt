/*
 * Declares the closed set of actions the onboarding main flow can emit, so a `when` over them can
 * be exhaustive. Cases with no data are singleton objects, compared by identity and printed as
 * their JVM simple class name. Cases that carry one value are plain classes whose hand-written
 * equals, hashCode and toString all use just that value, so two instances with the same value are
 * equal and hash alike.
 */
package ru.quasano.money.onboarding.main

sealed class OnboardingMainAction {

    /**
     * Carries whether this is the first onboarding call, and equality and hash depend only on that
     * flag.
     */
    class FinishAction(val isFirstOnboardingCall: Boolean) : OnboardingMainAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FinishAction) return false

            return isFirstOnboardingCall == other.isFirstOnboardingCall
        }

        override fun hashCode(): Int {
            // Maps the flag to 1 or 0 to match equals: every FinishAction(true) hashes to 1 and
            // every FinishAction(false) to 0.
            return if (isFirstOnboardingCall) 1 else 0
        }

        override fun toString(): String {
            return "Finish(isFirstOnboardingCall=$isFirstOnboardingCall)"
        }
    }

    object ShowPinScreenAction : OnboardingMainAction() {

        override fun toString(): String {
            // Prints the Java simple name of the object's class, such as ShowPinScreenAction, and
            // every object case below repeats this pattern.
            return this::class.java.simpleName!!
        }
    }

    object ShowLoginScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    object ShowCardsScreenAction : OnboardingMainAction() {

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    object ShowSettingsScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    object ShowWalletScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    /**
     * Equal to any other instance with the same url string. The web variant below has the same
     * shape but is a distinct type, so instances of the two types never compare equal even when
     * their urls match.
     */
    class ShowPromoDeeplinkScreenAction(val url: String) : OnboardingMainAction(){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPromoDeeplinkScreenAction) return false

            return url == other.url
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            // The printed form leaves out the Action suffix, while the object cases print their
            // full class name.
            return "ShowPromoDeeplinkScreen(url=$url)"
        }
    }

    class ShowPromoWebScreenAction(val url: String) : OnboardingMainAction(){


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPromoWebScreenAction) return false

            return url == other.url
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "ShowPromoWebScreen(url=$url)"
        }
    }

    object ShowThemeScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    object ShowOffersScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

    /**
     * Identified by the card number string alone, for both equality and hashing.
     */
    class ShowVirtualCardClosedMessageAction(val cardNumber: String) : OnboardingMainAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowVirtualCardClosedMessageAction) return false

            return cardNumber == other.cardNumber
        }

        override fun hashCode(): Int {
            return cardNumber.hashCode()
        }

        override fun toString(): String {
            return "ShowVirtualCardClosedMessage(cardNumber=$cardNumber)"
        }
    }

    /**
     * Identified by cardId alone, so two instances built from the same id are interchangeable as
     * set members or map keys.
     */
    class ShowVirtualCardDetailsScreenAction(val cardId: String) : OnboardingMainAction() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowVirtualCardDetailsScreenAction) return false

            return cardId == other.cardId
        }

        override fun hashCode(): Int {
            return cardId.hashCode()
        }

        override fun toString(): String {
            return "ShowVirtualCardDetailsScreen(cardId=$cardId)"
        }
    }

    object ShowMainScreenAction : OnboardingMainAction(){

        override fun toString(): String {
            return this::class.java.simpleName!!
        }
    }

}
