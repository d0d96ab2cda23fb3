/*
 * Creates WorkManager workers by finding a registered WorkerFactory provider for the requested
 * class name.
 */
package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass = try {
            Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            // Returning null from createWorker lets WorkManager fall back to its default way of
            // creating the worker.
            return null
        }

        // first registered worker type that can stand in for the requested class
        val entry = workerFactories.entries.find { (key, _) -> workerClass.isAssignableFrom(key) }
        val factoryProvider = entry?.value ?: return null

        // The chosen factory gets the original class name, and it is fetched from its Provider on
        // each call.
        return factoryProvider.get().createWorker(appContext, workerClassName, workerParameters)
    }
}
