package com.vk.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Класс для подписки на события жизненного цикла активити
 * На данный момент не поддерживаются те активити которые не наследуют [Activity]
 * (например [com.bluelinelabs.conductor.Controller])
 *
 * Уход в фон ([AppLifecycleObserver.onAppBackground]) обрабатывается с задержкой
 *
 * Для работы необходимо вызвать метод [register] в методе [Application#onCreate]
 */
object AppLifecycleDispatcher {
    private val tag = AppLifecycleDispatcher::class.java.simpleName

    abstract class AppLifecycleObserver {
        /**
         * Холодный запуск приложения
         */
        open fun onAppLaunched(isRestored : Boolean) {}

        /**
         * Application уходит с переднего плана
         */
        open fun onAppBackground() {}

        /**
         * Application выходит на передний план после [onAppBackground]
         */
        open fun onAppForeground(activity: Activity) {}

        /**
         * Вызывается при добавлении наблюдателя, если приложение не на переднем плане
         * и ожидается [onAppBackground]
         */
        open fun onAppLaunchPending() {}

        /**
         * ([onAppBackground] и [onAppForeground] не гарантирован [Delay])
         */
        open fun onAppBackgroundUnsafe() {}

        /**
         * ([onAppForeground] и [onAppBackground] не гарантирован [Delay])
         */
        open fun onAppForegroundUnsafe(activity: Activity) {}

        /**
         * Вызов [Activity#onResume]
         */
        open fun onActivityResumed(activity: Activity) {}

        /**
         * Вызов [Activity#onPause]
         */
        open fun onActivityPaused(activity: Activity) {}

        /**
         * Вызов [Activity#onCreate]
         */
        open fun onActivityCreated(activity: Activity) {}

        /**
         * Вызов [Activity#onDestroy] после которого не осталось активити
         */
        open fun onAllActivitiesDestroyed() {}

        /**
         * Вызов [Activity#onDestroy]
         */
        open fun onActivityDestroyed(activity: Activity) {}

        /**
         * Вызов [Activity#onPreDestroyed] для последнего активити
         */
        open fun onLastActivityPreDestroyed() {}

        /**
         * Проксирование [Application#onConfigurationChanged]
         */
        open fun onConfigurationChanged(newConfig: Configuration) {}

        /**
         * Проксирование [Application#onLowMemory]
         */
        open fun onLowMemory() {}
    }

    /**
     * Флаг для проверки переднего плана
     */
    @Volatile
    private var isForeground = false
    /**
     * На переднем плане (без задержки)
     */
    @Volatile
    private var isForegroundUnsafe = false
    /**
     * Кол-во активити в состоянии resumed
     */
    private var resumedCount = 0
    /**
     * Кол-во всех активити
     */
    private var activityCount = 0
    /**
     * Флаг о регистраци в [Application]
     */
    @Volatile
    private var isRegistered = false

    private var currentActivity = WeakReference<Activity>(null)

    /**
     * Хендлер главного потока для отложенных вызовов
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * В случае ожидания [ActivityLifecycleTracker.dispatchBackground]
     */
    @Volatile
    private var isBackgroundPending = false

    /**
     * Очередь наблюдателей
     */
    private val observers = CopyOnWriteArrayList<AppLifecycleObserver>()

    /**
     * Добавить наблюдателя [AppLifecycleObserver]
     * Will skip if [observer] was already added to the observers
     */
    fun addObserver(observer: AppLifecycleObserver) {
        // Equality goes through equals(), so an observer equal to one already added is also
        // rejected; duplicates would receive every callback twice.
        if(observers.any { it == observer }) {
            Log.w(tag, "observer is already added!")
            return
        }
        observers.add(observer)

        // Вызываем onForeground для подписчика в случае если приложение
        // находится на переднем плане
        val foregroundActivity = currentActivity.get()
        // A late subscriber is brought up to date here, because the transition it missed will not
        // be dispatched again until the next background/foreground cycle.
        if(isForeground && foregroundActivity != null) {
            observer.onAppForeground(foregroundActivity)
        }

        // The app is still marked foreground but a delayed background check is waiting, so the
        // observer learns a launch is pending instead of getting no state at all.
        if(!isForegroundUnsafe && isBackgroundPending) {
            observer.onAppLaunchPending()
        }

        val unsafeActivity = currentActivity.get()
        if(isForegroundUnsafe && unsafeActivity != null) {
            observer.onAppForegroundUnsafe(unsafeActivity)
        }
    }

    /**
     * Метод следует вызывать однократно в [Application#onCreate]
     */
    fun register(app: Application) {
        // Repeated calls are ignored, so callbacks are never registered twice.
        if(isRegistered) {
            return
        }

        app.registerComponentCallbacks(AppComponentCallbacks())
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        isRegistered = true
    }

    fun isInBackground() = !isForeground

    @VisibleForTesting
    fun setCurrentActivity(activity: Activity) {
        // Held weakly so a destroyed activity can be collected even if no later activity replaces
        // it.
        currentActivity = WeakReference(activity)
    }

    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only the first activity of the process counts as a launch; later activities,
            // including ones recreated after a configuration change while another exists, do not.
            val firstLaunch = activityCount == 0
            // Регистрируем Activity
            activityCount++
            // Сбрасываем флаг о ожидании фона
            isBackgroundPending = false
            // Текущая Activity
            setCurrentActivity(activity)

            observers.forEach {
                it.onActivityCreated(activity)
            }

            // Posting defers onAppLaunched until after this onCreate returns, so observers see the
            // activity already created and counted.
            if(firstLaunch) {
                // Вызываем в следующем очереди MainLooper
                mainHandler.post {
                    dispatchLaunch(savedInstanceState)
                }
            }
        }

        override fun onActivityPreDestroyed(activity: Activity) {
            super.onActivityPreDestroyed(activity)
            // Последняя Activity
            if(activityCount == 1) {
                observers.forEach {
                    it.onLastActivityPreDestroyed()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            observers.forEach {
                it.onActivityDestroyed(activity)
            }

            // Если была закрыта последняя Activity значит
            // приложение не видимо пользователем
            activityCount--
            if(activityCount == 0) {
                observers.forEach {
                    it.onAllActivitiesDestroyed()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // Each flag is read before resumedCount changes, so only a switch from not-resumed to
            // resumed fires the matching foreground callback.
            val foreground         = !isForeground
            val foregroundUnsafe   = !isForegroundUnsafe
            resumedCount++
            isForeground = resumedCount > 0
            isForegroundUnsafe = resumedCount > 0
            // Текущая Activity
            setCurrentActivity(activity)

            observers.forEach { observer ->
                observer.onActivityResumed(activity)
            }

            if(foregroundUnsafe) {
                Log.d(tag, "onAppForegroundUnsafe!")
                observers.forEach { it.onAppForegroundUnsafe(activity) }
            }

            if(foreground) {
                Log.d(tag, "onAppForeground!")
                observers.forEach { it.onAppForeground(activity) }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Decremented before the observers are notified, so onActivityPaused already sees the
            // reduced count.
            resumedCount--

            observers.forEach {
                it.onActivityPaused(activity)
            }

            isForegroundUnsafe = resumedCount > 0
            if(!isForegroundUnsafe) {
                Log.d(tag, "onAppBackgroundUnsafe!")
                isBackgroundPending = true
                observers.forEach { it.onAppBackgroundUnsafe() }
            }

            // Если пользователь не вернулся в приложение через одну секунду, считается уход в фон
            mainHandler.postDelayed({ dispatchBackground() }, 1000)
        }

        /**
         * Обработка ухода в фон
         */
        private fun dispatchBackground() {
            // Re-evaluated from the live count rather than trusting the pause that scheduled it,
            // since several pauses may each have posted a check.
            isBackgroundPending = false
            isForeground = resumedCount > 0
            if(!isForeground) {
                Log.d(tag, "onAppBackground!")
                observers.forEach { it.onAppBackground() }
            }
        }

        /**
         * Обработка запуска приложения после закрытия процесса
         */
        private fun dispatchLaunch(bundle: Bundle?) {
            Log.d(tag, "onAppLaunched restored " + (bundle != null) + "!")
            if(bundle != null) {
                observers.forEach { it.onAppLaunched(true) }
            } else {
                observers.forEach { it.onAppLaunched(false) }
            }
        }

        /**
         * Started and stopped are ignored; foreground tracking relies only on resume and pause.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
    }

    private class AppComponentCallbacks : ComponentCallbacks {
        override fun onLowMemory() {
            observers.forEach { it.onLowMemory() }
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            observers.forEach { it.onConfigurationChanged(newConfig) }
        }
    }
}
