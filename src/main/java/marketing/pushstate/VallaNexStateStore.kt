/*
 * Contract for saving, loading and resetting the VallaNex process state.
 */
package marketing.pushstate

import ru.quasano.money.vallaNex.processState.VallaNexProcessState

interface VallaNexStateStore {
    fun saveState(state: VallaNexProcessState)
    fun loadState(): VallaNexProcessState
    fun isInitialized(): Boolean
    fun reset()
}
