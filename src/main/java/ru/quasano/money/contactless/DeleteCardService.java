/*
 * Deletes a card through McbpCardApi and, when that throws, schedules an alarm that restarts this
 * service with a delete intent. The retry state lives only in that intent's extras: the card id,
 * the attempts left and the next delay. deleteCard makes the first attempt on the caller's thread
 * without an intent. onHandleIntent handles each alarm-driven retry, looking the card up again and
 * stopping if it is not found.
 */
package ru.quasano.money.contactless;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylatix.mcbp.api.McbpCardApi;
import com.sylatix.mcbp.card.McbpCard;

import java.util.concurrent.TimeUnit;

import ru.quasano.money.App;
import ru.quasano.money.utils.AlarmScheduler;

public final class DeleteCardService extends IntentService {

    private static final String TAG = DeleteCardService.class.getSimpleName();

    /**
     * First retry delay. With the growth in nextCooldown, the five retries wait 10000, 15000,
     * 22500, 33750 and 50625 ms.
     */
    private static final long DEFAULT_COOLDOWN_MS = TimeUnit.SECONDS.toMillis(10);

    public DeleteCardService() {
        super(TAG);
    }

    private static long nextCooldown(long currentValue) {
        // Multiplies as a float and truncates toward zero: 10000 gives 15000, and 33750 gives
        // 50625.
        return (long) (currentValue * 1.5f);
    }

    @NonNull
    private static Intent createIntent(@NonNull Context context, @NonNull McbpCard card) {
        Intent service = new Intent(context, DeleteCardService.class);
        service.setAction("ru.yandex.money.action.DELETE_CARD");
        service.putExtra("ru.yandex.money.extra.CARD_ID", card.getDigitizedCardId());
        return service;
    }

    static void deleteCard(@NonNull McbpCard card) {
        tryDelete(App.getInstance(), card, null);
    }

    private void handleDeleteIntent(@NonNull Intent intent) {
        String cardId = intent.getStringExtra("ru.yandex.money.extra.CARD_ID");
        // The card is looked up again because only its id survives in the intent; null ends the
        // retries.
        McbpCard card = McbpHceServiceImpl.Companion.findEligibleCard(cardId);

        if (card == null) {
            return;
        }

        tryDelete(this, card, intent);
    }

    private static void scheduleRetry(@NonNull Context context, @NonNull Intent intent, long cooldown, int requestCode) {
        // FLAG_CANCEL_CURRENT cancels an earlier pending intent with the same request code and
        // intent, so each card keeps only its newest scheduled retry.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        AlarmScheduler.schedule(
                context,
                AlarmManager.RTC,
                System.currentTimeMillis() + cooldown,
                pendingIntent
        );
    }

    private static void tryDelete(@NonNull Context context, @NonNull McbpCard card, @Nullable Intent intent) {
        try {
            Log.d(TAG, "try to delete MCBP card");

            McbpCardApi.deleteCard(card);

            Log.d(TAG, "MCBP card removed");
        } catch (Throwable e) {
            Log.d(TAG, "failed to remove MCBP card", e);

            // The first attempt from deleteCard arrives without an intent, so one is built here;
            // retries update the intent they arrived with.
            if (intent == null) {
                intent = createIntent(context, card);
            }

            long cooldown = intent.getLongExtra("ru.yandex.money.extra.COOLDOWN", DEFAULT_COOLDOWN_MS);
            // Missing extras mean a first failure: the default delay and five retries, so a card
            // gets at most six attempts.
            int retryCount = intent.getIntExtra("ru.yandex.money.extra.ATTEMPTS_LEFT", 5);

            Log.d(
                    TAG,
                    String.format(
                            "Attempts left: %1$d, cooldown: %2$d ms",
                            retryCount,
                            cooldown
                    )
            );

            if (retryCount > 0) {
                // the next attempt waits for the current cooldown, the one after it for a longer one
                intent.putExtra("ru.yandex.money.extra.COOLDOWN", nextCooldown(cooldown));

                retryCount--;
                intent.putExtra("ru.yandex.money.extra.ATTEMPTS_LEFT", retryCount);

                scheduleRetry(context, intent, cooldown, card.getDigitizedCardId().hashCode());
            } else {
                Log.d(TAG, "failed to remove MCBP card after all attempts");
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || !"ru.yandex.money.action.DELETE_CARD".equals(intent.getAction())) {
            return;
        }

        handleDeleteIntent(intent);
    }

}
