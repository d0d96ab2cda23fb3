package showcase3

/**
 * Представляет состояния ответа сервиса валидации полученной витрины.
 */
sealed class ShowcaseValidationState {

    /**
     * Has no doc comment. Like the others, it prints by its simple name "Idle".
     */
    object Idle : ShowcaseValidationState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда неизвестно состояние валидации.
     */
    object Unknown : ShowcaseValidationState() {

        /**
         * Kept separate from Idle so that "no answer yet" can be told apart from "nothing
         * started".
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда идет проверка витрины.
     */
    object Checking : ShowcaseValidationState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда процесс валидации завершился.
     *
     * @param isShowcaseValid флаг, обозначающий валидность витрины.
     */
    data class ValidateShowcase(val isShowcaseValid: Boolean) : ShowcaseValidationState()

    /**
     * Представляет состояние, когда невалидный контент витрины.
     */
    object Invalid : ShowcaseValidationState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда контент витрины находится на проверке.
     */
    object Pending : ShowcaseValidationState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда контент витрины валиден.
     */
    object Valid : ShowcaseValidationState() {

        override fun toString(): String = javaClass.simpleName
    }
}
