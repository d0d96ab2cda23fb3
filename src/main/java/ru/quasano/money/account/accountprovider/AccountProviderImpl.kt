package ru.quasano.money.account.accountprovider

import account.AccountProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ru.quasano.money.account.YmAccount
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds the current account, tells listeners when it changes, and lets readers block until an
 * account exists.
 */
class AccountProviderImpl : AccountProvider {
    private var account: YmAccount? = null
    @Suppress("PrivatePropertyName")
    private val `lock` = ReentrantLock()
    private val accountAvailable: Condition = lock.newCondition()
    /**
     * The list is replaced on every change, never edited in place, so a forEach already running
     * keeps its own copy.
     */
    private var listeners: List<(YmAccount) -> Unit> = listOf()
    override fun observe(owner: LifecycleOwner, targetState: Lifecycle.State, listener: (YmAccount) -> Unit) {
        val wrapper = OnYmAccountWrapper(owner.lifecycle, targetState, listener)
        listeners = listeners + wrapper
        owner.lifecycle.addObserver(wrapper)
    }

    override fun removeListener(listener: (YmAccount) -> Unit) {
        val wrapper = listeners.firstOrNull {
            it is AccountProviderImpl.OnYmAccountWrapper && it.getListener() == listener
        } as? AccountProviderImpl.OnYmAccountWrapper
        wrapper?.detach()
        //если не нашли, то удаляем оригинальный listener
        val listenerToRemove = wrapper ?: listener
        listeners = listeners - listenerToRemove
    }

    override fun addListener(listener: (YmAccount) -> Unit) {
        listeners = listeners + listener
        // A new listener gets the current account at once if one is set.
        account?.let(listener)
    }

    override fun setAccount(account: YmAccount?) {
        lock.withLock {
            // Setting the same account again, or null over null, notifies no one.
            if (this.account == account) return
            this.account = account
            if (account != null) {
                listeners.forEach { it(account) }
            }
            // Waiters are woken even when the account is cleared; getAccount loops and waits again
            // while it is null.
            accountAvailable.signalAll()
        }
    }

    // blocks until an account has been set
    override fun getAccount(): YmAccount = lock.withLock {
        // The loop guards against spurious wakeups and against being woken by a null account.
        while (account == null) {
            accountAvailable.await()
        }
        checkNotNull(account) { "Account should be available here" }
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
        override fun invoke(p1: YmAccount) {
            if (lifecycle.currentState.isAtLeast(targetState) && lastAccount != p1) {
                lastAccount = p1
                listener(p1)
            }
        }

        /**
         * Every lifecycle event re-offers the current account, so a listener that reaches
         * targetState late still receives it.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny() {
            account?.let { invoke(it) }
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
