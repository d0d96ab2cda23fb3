package showcase3

import api.error.Failure2
import ru.quasano.money.identification.esia.personaldata.domain.ErrorActionType
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Представляет стейты состояния экрана витрины.
 */
sealed class ShowcaseState {

    /**
     * Представляет начальное состояние витрины.
     */
    object Initial : ShowcaseState() {

        /**
         * simpleName gives the readable name "Initial". Without this override the object would
         * print with its class and hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние обновление контента витрины.
     */
    object Refreshing : ShowcaseState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние загрузки контента.
     */
    object Loading : ShowcaseState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда загрузка контента завершилась успешно.
     *
     * @param synonym алиас витрины запрошенного приложения.
     * @param showcase объект, представляющий структуру витрины приложения.
     */
    data class SuccessLoadedShowcase(val synonym: String, val showcase: Showcase) : ShowcaseState()

    /**
     * Представляет состояние, когда загрузка витрины завершилась ошибкой.
     *
     * @param failure ошибка, при работе с апи.
     * @param errorActionType действия для пользователя в случае ошибки.
     */
    data class FailLoadedShowcase(val failure: Failure2, val errorActionType: ErrorActionType) : ShowcaseState()

    /**
     * Представляет состояние, когда нужно загрузить витрину.
     *
     * @param redirectedUrl ссылка, по которой нужно загрузить витрину.
     */
    data class LoadShowcase(val redirectedUrl: String) : ShowcaseState()

    /**
     * Представляет состояние, когда нужно повторить запрос загрузки контента витрины.
     *
     * @param redirectedUrl ссылка, по которой нужно загрузить витрину.
     */
    data class Retry(val redirectedUrl: String) : ShowcaseState()

    /**
     * Представляет состояние, когда нужно обработать условие показа оценки приложения.
     *
     * @param isOnboardingInProgress флаг, сигнализирующий – запущен ли процесс онбординга.
     */
    data class HandleRateMeCondition(val isOnboardingInProgress: Boolean) : ShowcaseState()

    /**
     * Представляет состояние, когда процесс загрузки информации о персонализации завершился ошибкой.
     *
     * @param failure ошибка, при работе с апи.
     * @param errorActionType действие пользователя при ошибке.
     */
    data class FailPersonifyAccount(val failure: Failure2, val errorActionType: ErrorActionType) : ShowcaseState()

    /**
     * Представляет состояние, когда необходимо отобразить пустое состояние экрана.
     */
    object Empty : ShowcaseState() {

        /**
         * Unlike the other objects, this uses javaClass.toString(), so it prints "class " followed
         * by the fully qualified name, not just "Empty". Anything that compares the state's string
         * form has to allow for that.
         */
        override fun toString(): String = javaClass.toString()
    }

    /**
     * Представляет состояние, когда текущий показ витрины завершился отменой.
     */
    object Cancelled : ShowcaseState() {

        /**
         * Cancelled, Dismissed, Skipped and Completed each end the current display of the
         * showcase. They are separate objects so that each outcome can be told apart by type.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда текущий показ витрины завершился закрытием.
     */
    object Dismissed : ShowcaseState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда текущий показ витрины завершился пропуском.
     */
    object Skipped : ShowcaseState() {

        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Представляет состояние, когда текущий показ витрины завершился успешно.
     */
    object Completed : ShowcaseState() {

        override fun toString(): String = javaClass.simpleName
    }
}
