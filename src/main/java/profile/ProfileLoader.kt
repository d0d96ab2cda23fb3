package profile

import bonuses.BonusesInfoState

/**
 * Интерфейс для загрузки информации о бонусах
 */
interface ProfileLoader {

    /**
     * Produces the current bonus state for the profile; failures come back as a state value.
     */
    suspend fun load(): BonusesInfoState

}
