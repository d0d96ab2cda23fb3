package app.state4

import android.app.Activity
import android.os.Bundle
import app.logging.AppLogger
import app.util3.ActivityCallbacks
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Callbacks этота класс следит за жизненным циклом Активити и если нужно, то сохраняет или забирает
 * данные из черного ящика.
 * - Жизненный цикл Фрагментов выходит за пределы этого класса.
 */
internal class ActivityStateCallbacks : ActivityCallbacks {

    /**
     * @key идентификатор данных об Активити.
     * @value данные об Активити.
     */
    private val savedStates: MutableMap<UUID, Any?> = LinkedHashMap()

    /**
     * States live in memory keyed by id; only the id goes into the Bundle, so after process death
     * the map is empty and the fresh holder state is stored instead.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        (activity as? StateHolderOwner<Any>)?.let {
            // Данные об Активити, полученные из черного ящика
            val activityStateId =
                savedInstanceState?.getSerializable(StateKeys.stateKey) as? UUID
            val currentActivityStateId = it.stateHolder.id

            // Попытка не затереть более актуальные данные
            savedStates.remove(activityStateId)?.let { freshActivityState ->
                savedStates[currentActivityStateId] = freshActivityState
                it.stateHolder.setState(freshActivityState)
            } ?: run {
                savedStates[currentActivityStateId] = it.stateHolder.getState()
                AppLogger.debug(StateKeys.logTag, "State: $currentActivityStateId created")
            }

            AppLogger.debug(
                StateKeys.logTag, "$activity:onActivityCreated(); totalStateCount: ${savedStates.size}"
            )
        }
    }

    /**
     * A state is dropped only when the activity is finishing; on a configuration change it stays
     * until the recreated activity picks it up by id.
     */
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        (activity as? StateHolderOwner<Any>)?.let {
            // Освобождение данных, если Активити завершается
            if (activity.isFinishing) {
                savedStates.remove(it.stateHolder.id)
                AppLogger.debug(StateKeys.logTag, "State: ${it.stateHolder.id} removed")
            }
            AppLogger.debug(
                StateKeys.logTag, "$activity:onActivityDestroyed(); totalStateCount: ${savedStates.size}"
            )
        }
    }

    /**
     * The id must be written here for onActivityCreated to find the state again after recreation.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
        (activity as? StateHolderOwner<Any>)?.let {
            // Сохранение идентификатора данных об Активити в черный ящик
            outState.putSerializable(StateKeys.stateKey, it.stateHolder.id)
        }
    }
}
