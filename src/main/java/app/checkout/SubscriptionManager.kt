/*
 * Keeps at most one rx Subscription per string tag and is itself a Subscription: unsubscribing it
 * cancels every held entry and makes later adds cancel their argument at once. The volatile flag
 * is checked outside the lock as a fast path and again inside it.
 */
package app.checkout

import rx.Subscription
import rx.exceptions.Exceptions

class SubscriptionManager: Subscription {
  @Volatile
  private var isUnsubscribed = false
  private val subscriptions = HashMap<String, Subscription>()

  fun add(tag: String, subscription: Subscription) {
    if (subscription.isUnsubscribed) {
      return
    }

    if (isUnsubscribed) {
      subscription.unsubscribe()
      return
    }

    synchronized(this) {
      if (isUnsubscribed) {
        subscription.unsubscribe()
        return
      }

      // Adding twice under one tag, e.g. "load", cancels the first live subscription; a dead entry
      // is just overwritten by the put below.
      subscriptions.get(tag)?.let {
        if (!it.isUnsubscribed) {
          subscriptions.remove(tag)
          it.unsubscribe()
        }
      }

      subscriptions.put(tag, subscription)
    }
  }

  val hasActiveSubscriptions: Boolean
    get() = subscriptions.values.any { !it.isUnsubscribed }

  fun remove(tag: String) {
    if (isUnsubscribed) {
      return
    }

    synchronized(this) {
      if (isUnsubscribed) {
        return
      }
      subscriptions.remove(tag)?.let {
        if (!it.isUnsubscribed) {
          it.unsubscribe()
        }
      }
    }
  }

  override fun isUnsubscribed(): Boolean {
    return isUnsubscribed
  }

  override fun unsubscribe() {
    if (isUnsubscribed) {
      return
    }

    // The flag is set under the lock, so a concurrent add sees it and cancels its own subscription
    // instead of storing it.
    val toUnsubscribe = synchronized(this) {
      if (isUnsubscribed) {
        return
      }
      isUnsubscribed = true
      subscriptions
    }
    unsubscribeAll(toUnsubscribe)
  }

  companion object {
    private fun unsubscribeAll(
      subscriptions: Map<String, Subscription>?
    ) {
      if (subscriptions == null) {
        return
      }

      var errors: MutableList<Throwable?>? = null

      // Each subscription is unsubscribed even if an earlier one throws; the collected errors are
      // rethrown together afterwards.
      for (subscription in subscriptions.values) {
        try {
          subscription.unsubscribe()
        } catch (e: Throwable) {
          if (errors == null) {
            errors = ArrayList()
          }
          errors.add(e)
        }
      }

      Exceptions.throwIfAny(errors)
    }
  }
}
