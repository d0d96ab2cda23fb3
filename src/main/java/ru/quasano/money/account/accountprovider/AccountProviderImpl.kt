package ru.quasano.money.account.accountprovider

import account.AccountProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ru.quasano.money.account.YmAccount
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds the current account and tells listeners when it changes.
 */
class AccountProviderImpl : AccountProvider {
    private var current: YmAccount? = null
    @Suppress("PrivatePropertyName")
    private val `lock` = ReentrantLock()
    /**
     * The list is replaced on every change, never edited in place, so a forEach already running
     * keeps its own copy.
     */
    private var listeners: List<(YmAccount) -> Unit> = listOf()

    /**
     * Listeners called once, with the next account set; taken off before they run, so one that adds
     * itself again waits for the following change.
     */
    private var oneShotListeners: List<(YmAccount) -> Unit> = listOf()

    override val account: YmAccount?
        get() = lock.withLock { current }

    override fun observe(owner: LifecycleOwner, targetState: Lifecycle.State, listener: (YmAccount) -> Unit) {
        val wrapper = OnYmAccountWrapper(owner.lifecycle, targetState, listener)
        listeners = listeners + wrapper
        owner.lifecycle.addObserver(wrapper)
    }

    fun removeListener(listener: (YmAccount) -> Unit) {
        val wrapper = listeners.firstOrNull {
            it is AccountProviderImpl.OnYmAccountWrapper && it.getListener() == listener
        } as? AccountProviderImpl.OnYmAccountWrapper
        wrapper?.detach()
        //если не нашли, то удаляем оригинальный listener
        val listenerToRemove = wrapper ?: listener
        listeners = listeners - listenerToRemove
    }

    override fun addChangeListener(listener: (YmAccount) -> Unit) {
        // A listener that an owner's wrapper holds gets every change through that wrapper while the
        // owner lives, and none once it is destroyed.
        if (listeners.any { it is OnYmAccountWrapper && it.getListener() == listener }) return
        lock.withLock { oneShotListeners = oneShotListeners + listener }
    }

    override fun addOneShotListener(listener: (YmAccount) -> Unit) {
        // A listener added while an account is set gets it at once; otherwise it waits for the next
        // one.
        val available = lock.withLock {
            current ?: run {
                oneShotListeners = oneShotListeners + listener
                null
            }
        }
        available?.let(listener)
    }

    override fun setAccount(newAccount: YmAccount?) {
        if (newAccount == null) {
            // Clearing the account notifies no one; one-shot listeners wait for the next one.
            lock.withLock { current = null }
            return
        }
        val oneShots = lock.withLock {
            // Setting the same account again notifies no one.
            if (this.current == newAccount) return
            this.current = newAccount
            oneShotListeners.also { oneShotListeners = listOf() }
        }
        listeners.forEach { it(newAccount) }
        oneShots.forEach { it(newAccount) }
    }

    inner class OnYmAccountWrapper(
        private val lifecycle: Lifecycle,
        private val targetState: Lifecycle.State,
        private val listener: (YmAccount) -> Unit
    ) : (YmAccount) -> Unit, LifecycleObserver {

        private var lastAccount: YmAccount? = null

        fun getListener(): (YmAccount) -> Unit = listener

        /**
         * The listener is called only while the lifecycle is at least targetState, and never twice
         * in a row for an equal account.
         */
        override fun invoke(newAccount: YmAccount) {
            if (lifecycle.currentState.isAtLeast(targetState) && lastAccount != newAccount) {
                lastAccount = newAccount
                listener(newAccount)
            }
        }

        /**
         * Every lifecycle event re-offers the current account, so a listener that reaches
         * targetState late still receives it.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny() {
            current?.let { invoke(it) }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // On destroy the wrapper removes itself from the provider and from the lifecycle, so
            // it does not outlive its owner.
            removeListener(this)
            lifecycle.removeObserver(this)
        }

        fun detach() = lifecycle.removeObserver(this)
    }
}
