package ru.quasano.money.pfm

import android.content.Context
import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import app.datetime.format.DeviceUtils
import app.tasks.BaseTask
import resolver.ApiErrorResolver
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Обработчик для репозиториев
 * Предоставляет необходимый функционал и адаптирует данные под результат Outcome
 *
 * @property context тут контекст используем исключительно для проверки доступности сети
 * @property apiErrorResolver резолвер ошибки Failure2
 */
class RepositoryRequestHandler(
    private val context: Context,
    private val apiErrorResolver: ApiErrorResolver<Failure2>
) {

    /**
     * Трансформация из сетевого ответа в ответ для использования в репозиториях
     * @return Outcome с результатом успешно выполненного запроса либо с технической ошибкой
     */
    private fun <T> BaseTask<T>.toResult(): Outcome<T> {
        // Copies result and error into locals so the null checks and the value passed to Success
        // read one snapshot.
        val data: T? = result
        val error = this.error
        // A task counts as success only when it reports success, has a non-null result and has no
        // error; any other mix becomes a generic TechnicalFailure2.
        return if (isSuccessful && data != null && error == null) {
            Outcome.Success(value = data)
        } else {
            Outcome.Failure(
                error = TechnicalFailure2()
            )
        }
    }

    /**
     * Безопасно выполняет действие {@param block} обрабатывет ошибку к строготипизированных виду
     * @return Outcome
     * @param block действие сетевого запроса
     */
    fun <T> runSafely(block: () -> Outcome<T>): Outcome<T> {
        return try {
            // With no network the block is never invoked and ErrorTechnicalFailure is returned.
            if (!DeviceUtils.isNetworkAvailable(context)) {
                return Outcome.Failure(
                    error = TechnicalFailure2.ErrorTechnicalFailure()
                )
            }
            block.invoke()
        } catch (e: IOException) {
            // Socket and unknown-host errors map to ErrorTechnicalFailure, like the offline case;
            // any other IOException maps to a plain TechnicalFailure2.
            when (e) {
                is SocketException,
                is UnknownHostException -> Outcome.Failure(
                    error = TechnicalFailure2.ErrorTechnicalFailure()
                )

                else -> Outcome.Failure(
                    error = TechnicalFailure2()
                )
            }
        }
    }

    /**
     * Выполняет action {@param block} получает тип BaseTask<T> и обрабатывает результат как Outcome
     * @param block сетевой запрос на который надо подписаться
     */
    fun <T> executeTask(block: () -> BaseTask<T>): Outcome<T> =
        runSafely {
            // run() executes the task synchronously on the calling thread before its result is
            // read, so runSafely can catch its IOException.
            block().apply { run() }.toResult()
        }
}
