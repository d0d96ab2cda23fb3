/*
 * Drives account authorization as a state machine: each submitted code goes to the current State,
 * the State it returns replaces it, and advance renders the new State and steps on through
 * non-blocking ones. A valid code moves from entry to checking. Submitting the same code again
 * stores it, checks the account and then activates it, ending on the done, failure or intro
 * screen. A different second code returns to entry flagged as a wrong repeat.
 */
package accountauth

import accesscode.AccessCodeValidator
import api.result.Outcome
import ru.quasano.money.account.YmAccount

class AuthPresenterImpl(
    private val accountRepository: AccountRepository,
    private val accessCodeRepository: AccessCodeRepository,
    private val contactlessCardRepository: ContactlessCardRepository
) : AuthPresenter {

    /**
     * CheckingCodeState reads this account, so setAccount must have run before a confirming submit
     * reaches the account check.
     */
    private lateinit var account: YmAccount
    var view: AuthView? = null
        private set
    private var state: State = WrongCodeState(false)

    override fun submitAccessCode(accessCode: String) {
        // An invalid code in entry, or any input to a final state, returns the same state, which
        // is then simply rendered again.
        setState(state(accessCode))
    }

    override fun attachView(view: AuthView?) {
        // The current state is rendered before the view is stored, and only once an account is
        // set; passing null detaches the view so later transitions render nothing.
        if (view != null && this::account.isInitialized) {
            state.render(view)
        }
        this.view = view
    }

    override fun setAccount(account: YmAccount) {
        this.account = account
        // Setting an account always restarts at code entry with the wrong-repeat flag cleared,
        // which discards any progress.
        setState(WrongCodeState(false))
    }

    // Renders the current state and keeps moving on until a state is final or waits for input.
    private fun advance() {
        view?.let { state.render(it) }

        // Only LinkingAccountState is neither final nor blocking, and it always yields a final
        // state, so the recursion stops after one extra step.
        if (!state.isFinal() && !state.isBlocking()) {
            state = state(Unit)
            advance()
        }
    }

    private fun setState(state: State) {
        this.state = state
        advance()
    }

    /**
     * Base for terminal states: they stop advance and ignore further input by returning
     * themselves.
     */
    private abstract class AuthState : State {

        final override fun isFinal(): Boolean = true

        final override fun isBlocking(): Boolean = false

        final override fun invoke(param: Any): State = this
    }

    private interface State {

        operator fun invoke(param: Any): State

        fun render(view: AuthView)

        fun isFinal(): Boolean

        fun isBlocking(): Boolean
    }

    private inner class WrongCodeState(
        private val wrongRepeat: Boolean
    ) : State {
        private var isFinal = false
        private val isBlocking = true

        override fun render(view: AuthView) {
            view.showAccessCodeEntry(wrongRepeat)
        }

        override fun invoke(param: Any): State {
            return if (param is String && AccessCodeValidator.isValid(param)) {
                CheckingCodeState(param)
            } else {
                this
            }
        }

        override fun isFinal(): Boolean = isFinal

        override fun isBlocking(): Boolean = isBlocking
    }

    private inner class CheckingCodeState(
        private val accessCode: String
    ) : State {
        private var isFinal = false
        private val isBlocking = true

        override fun render(view: AuthView) {
            view.showCodeProgress()
        }

        override fun invoke(param: Any): State {
            // A confirmation that differs from the first code sends the user back to entry with
            // wrongRepeat set.
            if (accessCode != param) {
                return WrongCodeState(true)
            }

            view?.showLoading()
            // A storage failure goes straight to the intro screen without checking the account.
            return when (accessCodeRepository.saveAccessCode(accessCode)) {
                is Outcome.Success -> checkAccount()
                is Outcome.Failure -> IntroState()
            }
        }

        override fun isFinal(): Boolean = isFinal

        override fun isBlocking(): Boolean = isBlocking

        private fun checkAccount(): State {
            return if (accountRepository.linkAccount(account) is Outcome.Success) {
                LinkingAccountState(account)
            } else {
                // Credentials are reset through the repository before falling back to the intro
                // screen.
                accessCodeRepository.reset()
                IntroState()
            }
        }
    }

    private inner class LinkingAccountState(
        private val account: YmAccount
    ) : State {
        private var isFinal = false
        /**
         * Because this state is not blocking, advance shows the link prompt and then at once runs
         * activation with Unit as its input.
         */
        private var isBlocking = false

        override fun render(view: AuthView) {
            view.showLinkPrompt()
        }

        override fun invoke(param: Any): State {
            return if (contactlessCardRepository.activateAccount(account) is Outcome.Success) {
                SuccessState()
            } else {
                ErrorState()
            }
        }

        override fun isFinal(): Boolean = isFinal

        override fun isBlocking(): Boolean = isBlocking
    }

    private class IntroState : AuthState() {

        override fun render(view: AuthView) {
            view.showIntro()
        }
    }

    private class SuccessState : AuthState() {

        override fun render(view: AuthView) {
            view.showDone()
        }
    }

    private class ErrorState : AuthState() {

        override fun render(view: AuthView) {
            view.showAuthFailed()
        }
    }
}
