/*
 * Serves showcase data as an intent service: finding a scid from a phone prefix and number,
 * fetching one showcase by scid, updating a category's showcases and updating the category list.
 * Static link methods build action intents and start a session, passing a key to getOrStartSession
 * for the phone and list requests. handleAction dispatches on the action, runs the matching task
 * inline, and delivers a session intent or reports the task's error under the same action. The
 * list and category tasks receive the ShowcaseDao from App.getUserSession, and their success
 * replies carry no data beyond the category id.
 */
package ru.quasano.money.services;

import app.tasks.BaseTask;
import app.tasks.CategoriesListTask;
import app.tasks.GetScidByPhoneNumberTask;
import app.tasks.ShowcaseCategoryUpdateTask;
import app.tasks.XmlShowcaseTask;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLogger;

import app.dao.ShowcaseDao;

import java.util.Calendar;

import ru.quasano.money.App;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable;
import ru.quasano.money.utils.parc.GetScidByPhoneNumberParc;

import galvazo.GetScidByPhoneNumberResponse;

public class ShowcaseService extends BaseIntentService {

    @NonNull
    public static String getScidByPhoneLink(@NonNull Context context,
                                            @Nullable String phonePrefix,
                                            @Nullable String phoneNumber) {
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.GET_SCID_BY_PHONE_NUMBER");
        intent.putExtra("ru.quasano.money.extra.PHONE_PREFIX", phonePrefix);
        intent.putExtra("ru.quasano.money.extra.PHONE_NUMBER", phoneNumber);
        // The key passed is the prefix and number joined as one string, e.g. prefix "7" and number
        // "9001234567" give "79001234567".
        return getOrStartSession(context, intent, phonePrefix + phoneNumber);
    }

    @NonNull
    public static String getShowcaseLink(@NonNull Context context, long scid) {
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.GET_SHOWCASE");
        intent.putExtra("ru.quasano.money.extra.SCID", scid);
        // Unlike the other two link methods, this one starts a session without passing a key.
        return startSession(context, intent);
    }

    @NonNull
    public static String getShowcaseListLink(@NonNull Context context, long categoryId) {
        AppLogger.debug("Dto", "startShowcaseList");
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.SHOWCASE_LIST");
        intent.putExtra("ru.quasano.money.extra.CATEGORY_ID", categoryId);
        // The key is the category id in decimal, e.g. 42 gives "42".
        return getOrStartSession(context, intent, Long.toString(categoryId));
    }

    @Override
    protected void handleAction(@NonNull String action, @NonNull Intent intent, @NonNull String sessionId) {
        // The DAO is fetched for every action, including the two that do not use it.
        ShowcaseDao userSession = App.getUserSession();
        switch (action) {
            case "ru.quasano.money.action.GET_SCID_BY_PHONE_NUMBER":
                String prefix = intent.getStringExtra("ru.quasano.money.extra.PHONE_PREFIX");
                String number = intent.getStringExtra("ru.quasano.money.extra.PHONE_NUMBER");
                // If either phone extra is missing, no task runs and neither a reply nor an error
                // is delivered.
                if (prefix != null && number != null) {
                    handleScidByPhone(intent.getStringExtra("ru.quasano.money.extra.PHONE_PREFIX"),
                            intent.getStringExtra("ru.quasano.money.extra.PHONE_NUMBER"),
                            sessionId);
                }
                break;
            case "ru.quasano.money.action.GET_SHOWCASE":
                // -1 stands for a missing SCID extra; handleGetShowcase then returns without
                // replying.
                long scid = intent.getLongExtra("ru.quasano.money.extra.SCID", -1L);
                handleGetShowcase(scid, sessionId);
                break;
            case "ru.quasano.money.action.SHOWCASE_LIST":
                // A missing CATEGORY_ID also arrives as -1, which handleShowcaseList ignores.
                handleShowcaseList(intent.getLongExtra("ru.quasano.money.extra.CATEGORY_ID", -1L), sessionId, userSession);
                break;
            case "ru.quasano.money.action.CATEGORIES_LIST":
                handleCategoriesList(sessionId, userSession);
                break;
        }
    }

    private static void handleScidByPhone(String prefix, String number, String sessionId) {
        final BaseTask<GetScidByPhoneNumberResponse> task = runInline(new GetScidByPhoneNumberTask(prefix, number));
        if (task.isSuccessful()) {
            sendScidResponse(task.getResult(), sessionId);
        } else {
            sendScidError(task, sessionId);
        }
    }

    private static void handleShowcaseList(long categoryId, String sessionId, ShowcaseDao showcaseDao) {
        AppLogger.debug("Showcase", "showcaseList: categoryId=" + categoryId + "; timestamp=" + Calendar.getInstance().getTimeInMillis());
        // The log line is written even for the -1 marker; after it the method returns with no
        // reply.
        if (categoryId == -1L) return;
        // The task's result is never read, only whether it succeeded, so a raw BaseTask is enough.
        final BaseTask task = runInline(new ShowcaseCategoryUpdateTask(categoryId, showcaseDao));
        if (task.isSuccessful()) {
            sendShowcaseListResponse(categoryId, sessionId);
        } else {
            reportResultError("ru.quasano.money.action.SHOWCASE_LIST", task, sessionId);
        }
    }

    private static void handleCategoriesList(String sessionId, ShowcaseDao showcaseDao) {
        final BaseTask task = runInline(new CategoriesListTask(showcaseDao));
        if (task.isSuccessful()) {
            // The success reply carries only the action and session id.
            deliverIntent(createSessionIntent("ru.quasano.money.action.CATEGORIES_LIST", sessionId));
        } else {
            reportResultError("ru.quasano.money.action.CATEGORIES_LIST", task, sessionId);
        }
    }

    private static void handleGetShowcase(long scid, String sessionId) {
        if (scid == -1L) return;
        final BaseTask<Showcase> task = runInline(new XmlShowcaseTask(scid));
        if (task.isSuccessful()) {
            // A successful task with a null showcase delivers nothing.
            sendShowcaseIfPresent(task.getResult(), sessionId);
        } else {
            reportResultError("ru.quasano.money.action.GET_SHOWCASE", task, sessionId);
        }
    }

    private static Intent createServiceIntent(Context context, String action) {
        return newActionIntent(context, action, ShowcaseService.class);
    }

    private static void sendShowcaseListResponse(long categoryId, String sessionId) {
        Intent intent = createSessionIntent("ru.quasano.money.action.SHOWCASE_LIST", sessionId);
        // The category id is echoed so the receiver can tell which category was updated.
        intent.putExtra("ru.quasano.money.extra.CATEGORY_ID", categoryId);
        deliverIntent(intent);
    }

    private static void sendScidResponse(GetScidByPhoneNumberResponse response, String sessionId) {
        // A successful lookup with a null response delivers nothing, not even an error.
        if (response != null) {
            Intent intent = createSessionIntent("ru.quasano.money.action.GET_SCID_BY_PHONE_NUMBER", sessionId);
            intent.putExtra("ru.quasano.money.extra.RESPONSE", new GetScidByPhoneNumberParc(response));
            deliverIntent(intent);
        }
    }

    private static void sendScidError(BaseTask task, String sessionId) {
        reportResultError("ru.quasano.money.action.GET_SCID_BY_PHONE_NUMBER", task, sessionId);
    }

    private static void sendShowcaseIfPresent(Showcase showcase, String sessionId) {
        if (showcase != null)
            sendShowcaseResponse(new ShowcaseParcelable(showcase), sessionId);
    }

    private static void sendShowcaseResponse(Parcelable showcase, String sessionId) {
        Intent intent = createSessionIntent("ru.quasano.money.action.GET_SHOWCASE", sessionId);
        intent.putExtra("ru.quasano.money.extra.RESPONSE", showcase);
        deliverIntent(intent);
    }
}
