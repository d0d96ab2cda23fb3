/*
 * Runs service actions on a shared fixed-size thread pool instead of through the platform service
 * lifecycle, and reports failures as error intents. A caller builds an explicit intent with
 * newActionIntent. startSession then tags it with a fresh UUID session id and submits it. A worker
 * loads the named subclass by reflection, attaches the application context and calls handleAction.
 * getOrStartSession adds deduplication: two static maps, guarded by the class lock, let repeated
 * requests with the same action and session key share one running session until releaseSession
 * drops both entries.
 */
package ru.quasano.money.services;

import app.tasks.BaseTask;

import api.error.ErrorMapper;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ru.quasano.money.App;
import ru.quasano.money.core.errors.ErrorCode;
import ru.quasano.money.core.errors.ErrorData;

/**
 * Instances are never started by the platform here; instantiateAndRun creates each one per session
 * on a pool thread.
 */
@Deprecated
public abstract class BaseIntentService extends Service {

    private static final ThreadGroup threadGroup = new ThreadGroup("YM-baseIntentService");
    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * The pool is sized from the core count, for example 4 cores give 4 * 2 + 3 = 11 threads, and
     * newThread places every thread in the shared group.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() * 2 + 3,
            BaseIntentService::newThread);

    // action -> (session key -> session id)
    private static final Map<String, Map<String, String>> sessionActions = new HashMap<>();
    // session id -> session key
    private static final Map<String, String> sessionKeys = new HashMap<>();

    @NonNull
    private static Intent createIntent(String action, String sessionId) {
        // The session id travels as a string extra so that receivers of error broadcasts can match
        // them to the id returned by startSession.
        Intent result = new Intent(action);
        result.putExtra("ru.quasano.money.extra.SESSION_ID", sessionId);
        return result;
    }

    @NonNull
    static Intent createErrorIntent(@NonNull String action, @NonNull ErrorData errorData,
                                           @NonNull String sessionId) {

        Intent result = createIntent(action, sessionId);
        result.putExtra("ru.quasano.money.extra.ERROR_DATA", errorData);
        return result;
    }

    @Nullable
    @Override
    public final IBinder onBind(@Nullable Intent intent) {
        // Returning null means clients cannot bind, so work reaches subclasses only through
        // startSession or getOrStartSession.
        return null;
    }

    @NonNull
    protected static Intent newActionIntent(@NonNull Context context, @NonNull String action,
                                            @NonNull Class<? extends BaseIntentService> clazz) {
        // An explicit component is required, because startSession reads the class name from
        // getComponent and throws if it is absent.
        Intent result = new Intent(context, clazz);
        result.setAction(action);
        return result;
    }

    @NonNull
    protected static Intent createSessionIntent(@NonNull String action, @NonNull String sessionId) {
        return createIntent(action, sessionId);
    }

    /**
     * Null intents and intents without an action are dropped silently. The session is released
     * only after handleAction returns normally; if handleAction throws, that release is skipped
     * and the catch in instantiateAndRun releases the session instead.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        AppLogger.debug("Common", "received action=" + action);
        String sessionId = intent.getStringExtra("ru.quasano.money.extra.SESSION_ID");
        handleAction(action, intent, sessionId);
        releaseSession(sessionId, action);
        AppLogger.debug("Common", "performed action=" + action);
    }

    /**
     * Called on a pool thread, on an instance that has only an attached base context and no
     * onCreate call.
     */
    protected abstract void handleAction(@NonNull String action, @NonNull Intent intent,
                                         @NonNull String sessionId);

    /**
     * Ids from a plain startSession were never registered, so this does nothing for them. Example:
     * id a1 keyed k under action SYNC gives sessionKeys {a1=k} and sessionActions {SYNC={k=a1}},
     * and both maps end up empty. Dropping the emptied per-action map keeps sessionActions from
     * growing.
     */
    private static synchronized void releaseSession(String sessionId, String action) {
        if (!sessionKeys.containsKey(sessionId)) {
            return;
        }
        String sessionKey = sessionKeys.remove(sessionId);
        Map<String, String> sessions = sessionActions.get(action);
        if (sessions == null) {
            return;
        }
        sessions.remove(sessionKey);
        if (sessions.isEmpty()) {
            sessionActions.remove(action);
        }
    }

    @NonNull
    private static String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    @NonNull
    private static Map<String, String> getSessionsForAction(@NonNull String action) {
        Map<String, String> sessions = sessionActions.get(action);
        if (sessions == null) {
            sessions = new HashMap<>();
            sessionActions.put(action, sessions);
        }
        return sessions;
    }

    /**
     * The subclass needs an accessible no-argument constructor for newInstance. Any exception is
     * logged, the session is released and an error intent is broadcast: a load or cast failure, or
     * an exception thrown by handleAction. The base context must be attached before handleIntent
     * so the subclass can use it.
     */
    private static void instantiateAndRun(@NonNull String serviceClassName,
                                          @NonNull Context context,
                                          @NonNull Intent intent,
                                          @NonNull String sessionId) {
        try {
            ClassLoader classLoader = Objects.requireNonNull(BaseIntentService.class.getClassLoader());
            Class<? extends BaseIntentService> clazz = classLoader.loadClass(serviceClassName)
                    .asSubclass(BaseIntentService.class);
            BaseIntentService baseIntentService = clazz.newInstance();
            baseIntentService.attachBaseContext(context);
            baseIntentService.handleIntent(intent);
        } catch (Exception e) {
            AppLogger.error("Common", "fail for " + serviceClassName, e);
            String action = intent.getAction();
            releaseSession(sessionId, action);
            if (action == null) {
                // Listeners still get an action name for the error.
                action = "null action";
            }
            ErrorData errorData = ErrorMapper.toErrorData(e);
            reportError(action, errorData, sessionId);
        }
    }

    private static Thread newThread(Runnable r) {
        // Numbering starts at 1 and goes up once per created thread.
        return new Thread(threadGroup, r, "YM-baseIntentService" + threadCounter.getAndIncrement());
    }

    /**
     * Runs on the caller's thread and returns the same object, so the call can be chained.
     */
    @NonNull
    protected static <T extends Runnable> T runInline(@NonNull T runnable) {
        runnable.run();
        return runnable;
    }

    protected static void reportResultError(@NonNull String action, @NonNull BaseTask result,
                                            @NonNull String sessionId) {
        // A task without its own error is reported as TECHNICAL_ERROR.
        ErrorData errorData = result.getError();
        if (errorData == null) {
            errorData = new ErrorData(ErrorCode.TECHNICAL_ERROR);
        }
        reportError(action, errorData, sessionId);
    }

    protected static void reportError(@NonNull String action, @NonNull ErrorData errorData,
                                      @NonNull String sessionId) {
        Intent uiIntent = createErrorIntent(action, errorData, sessionId);
        deliverIntent(uiIntent);
    }

    protected static void deliverIntent(@NonNull Intent intent) {
        App.broadcastInternally(intent);
    }

    @NonNull
    protected static String startSession(@NonNull Context context, @NonNull Intent intent) {
        ComponentName component = intent.getComponent();
        Objects.requireNonNull(component);
        String serviceClassName = component.getClassName();
        AppLogger.debug("Common", "startSession for " + serviceClassName);
        Context applicationContext = context.getApplicationContext();
        String sessionId = generateSessionId();
        intent.putExtra("ru.quasano.money.extra.SESSION_ID", sessionId);
        executor.submit(() -> instantiateAndRun(serviceClassName,
                applicationContext, intent, sessionId));
        return sessionId;
    }

    @NonNull
    protected static synchronized String getOrStartSession(@NonNull Context context,
                                                           @NonNull Intent intent,
                                                           @NonNull String sessionKey) {
        String action = Objects.requireNonNull(intent.getAction());
        Map<String, String> sessions = getSessionsForAction(action);
        String sessionId = sessions.get(sessionKey);
        if (sessionId != null) {
            return sessionId;
        }

        // The worker cannot release the session before it is registered: its releaseSession call
        // blocks on the class lock held here until this method returns.
        sessionId = startSession(context, intent);
        sessionKeys.put(sessionId, sessionKey);
        sessions.put(sessionKey, sessionId);
        return sessionId;
    }

}
