package loading

/**
 * Listeners sit in hash sets, so adding the same listener twice keeps one entry and it is notified
 * once.
 */
class LoadingRegistry {

    private val startListeners = hashSetOf<StartListener>()
    private val finishListeners = hashSetOf<FinishListener>()

    /**
     * Registry order is not kept: a hash set gives no fixed notification order.
     */
    fun addStartListener(start: StartListener) {
        startListeners.add(start)
    }

    fun removeStartListener(start: StartListener) {
        startListeners.remove(start)
    }

    fun addFinishListener(finish: FinishListener) {
        finishListeners.add(finish)
    }

    fun removeFinishListener(finish: FinishListener) {
        finishListeners.remove(finish)
    }

    /**
     * Iterates the live set, so a listener that adds or removes listeners during onStartLoading can
     * make the loop throw.
     */
    fun notifyStarted() {
        startListeners.forEach { it.onStartLoading() }
    }

    /**
     * Same rule as notifyStarted: listeners must not change the set from inside onFinishLoading.
     */
    fun notifyFinished() {
        finishListeners.forEach { it.onFinishLoading() }
    }
}
