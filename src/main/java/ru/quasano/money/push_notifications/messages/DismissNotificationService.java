/*
 * Cancels shown status-bar notifications and records them as read or handled through
 * PushMessageRepository. A static table maps each numeric notification id to a Message.Type. The
 * static helpers cancel by tag and id through NotificationManagerCompat, then save or update the
 * message for the account parsed from the tag. The service receives intents on IntentService's
 * worker thread, reads the tag and id from extras, and picks a helper by action. Its dependencies
 * are injected in onCreate, so notificationManager is set before onHandleIntent uses it.
 */
package ru.quasano.money.push_notifications.messages;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import account.api.AccountInfoSource;

import account2.AccountRepository;

import account.prefs.AppPreferences;

import app.push.integration.FlagChecker;

import app.push.notifications.PushMessageRepository;

import collections.FreezableSparseArray;

import dagger.android.AndroidInjection;

import ru.quasano.money.push_notifications.messages.model.Message;

/**
 * This service marks as read or deletes one or several notifications.
 */
public class DismissNotificationService extends IntentService {

    /**
     * Keys are the notification ids used with NotificationManagerCompat; values are the message
     * types passed to the repository. Ids without an entry here are not covered by the tag-wide
     * helpers.
     */
    private static final FreezableSparseArray<Message.Type> messageTypes = new FreezableSparseArray<>(32);
    /**
     * Holds every key of messageTypes, copied once in the static block; cancelNotificationsByTag
     * cancels all of them.
     */
    private static final Integer[] allNotificationIds;

    /**
     * Package-visible so DismissNotificationServiceInjector can assign it; the same holds for the
     * three fields below.
     */
    FlagChecker notificationRepository;

    /**
     * The repository that the static helpers use to save or update message status after a
     * notification is cancelled.
     */
    PushMessageRepository notificationManager;

    AppPreferences validator;

    AccountRepository accountStore;

    static {
        messageTypes.append(1, Message.Type.SIMPLE_TEXT);
        messageTypes.append(2, Message.Type.INCOMING_TRANSFER);
        messageTypes.append(3, Message.Type.OUTGOING_TRANSFER);
        messageTypes.append(4, Message.Type.AUTHENTICATION);
        messageTypes.append(5, Message.Type.REMINDER);
        messageTypes.append(9, Message.Type.IDENTIFICATION);
        messageTypes.append(10, Message.Type.OFFER_WILL_EXPIRE);
        messageTypes.append(12, Message.Type.INCORRECT_PIN_LESS_THEN_THREE);
        messageTypes.append(13, Message.Type.INCORRECT_PIN_GREATER_THEN_THREE);
        messageTypes.append(14, Message.Type.NOT_ENOUGH_MONEY);
        messageTypes.append(15, Message.Type.FORBIDDEN_BY_CARD_LIMITS);
        messageTypes.append(16, Message.Type.FOREIGN_PAY_FORBIDDEN);
        messageTypes.append(17, Message.Type.LOTTERIES_PAY_FORBIDDEN);
        messageTypes.append(18, Message.Type.QUASI_CASH_FORBIDDEN);
        messageTypes.append(19, Message.Type.AMOUNT_LIMIT_OTHER);
        messageTypes.append(20, Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS);
        messageTypes.append(21, Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT);
        messageTypes.append(22, Message.Type.AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT);
        messageTypes.append(23, Message.Type.AMOUNT_LIMIT_C2C_INSTANT_LIGHT);
        messageTypes.append(24, Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_FULL);
        messageTypes.append(25, Message.Type.AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL);
        messageTypes.append(27, Message.Type.PAYMENT);
        messageTypes.append(28, Message.Type.QUASI_CASH);
        messageTypes.append(29, Message.Type.WITHDRAW);
        messageTypes.append(30, Message.Type.REFUND_PAYMENT);
        messageTypes.append(31, Message.Type.REFUND_WITHDRAW);
        messageTypes.append(34, Message.Type.CANCEL_PAYMENT);
        messageTypes.append(35, Message.Type.CANCEL_WITHDRAW);
        messageTypes.append(36, Message.Type.WITHDRAW_WITHOUT_COMMISSION);
        messageTypes.append(37, Message.Type.WITHDRAW_WITH_PART_COMMISSION);
        messageTypes.append(44, Message.Type.NEW_CHAT_MESSAGE);
        messageTypes.append(56, Message.Type.CONFIRMATION_PUSH);
        messageTypes.append(60, Message.Type.AUTOPAYMENT_MESSAGE);
        messageTypes.append(51, Message.Type.CARD_CURRENCY_PAYMENT);
        messageTypes.append(52, Message.Type.CARD_CURRENCY_PAYMENT_WITH_FULL_SUM_AUTO_EXCHANGE);
        messageTypes.append(53, Message.Type.CARD_CURRENCY_PAYMENT_WITH_PARTIAL_AUTO_EXCHANGE);
        messageTypes.append(54, Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_CREDIT);
        messageTypes.append(55, Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_DEBIT);
        messageTypes.append(57, Message.Type.CARD_CURRENCY_WITHDRAW);
        messageTypes.append(58, Message.Type.CARD_CURRENCY_WITHDRAW_WITH_FULL_SUM_AUTO_EXCHANGE);
        messageTypes.append(59, Message.Type.CARD_CURRENCY_WITHDRAW_WITH_PARTIAL_AUTO_EXCHANGE);
        messageTypes.append(62, Message.Type.SBP_DEPOSITION_NOTIFICATION);
        messageTypes.append(63, Message.Type.SBP_OUTGOING_PAYMENT_NOTIFICATION);
        messageTypes.append(64, Message.Type.SBP_OUTGOING_SHOP_PAYMENTS_NOTIFICATION);
        messageTypes.append(41, Message.Type.PFM_LAST_MONTH_STATS);
        messageTypes.append(42, Message.Type.PFM_GOALS);
        messageTypes.append(43, Message.Type.PFM_CATEGORIES_STATS);
        messageTypes.append(66, Message.Type.WALLET_PAYMENT_CONFIRM);
        messageTypes.append(68, Message.Type.QR_AUTHORIZATION);
        messageTypes.append(69, Message.Type.SBP_ME2ME_PAYMENT_CONFIRM);
        messageTypes.append(70, Message.Type.SBP_ME2ME_DEPOSITION_NOTIFICATION);
        // Freezing after the last append fixes the table before its size is used for
        // allNotificationIds and its keys are copied by index.
        messageTypes.freeze();
        allNotificationIds = new Integer[messageTypes.size()];
        for (int i = 0; i < messageTypes.size(); i++) {
            allNotificationIds[i] = messageTypes.keyAt(i);
        }
    }

    public DismissNotificationService() {
        // IntentService uses this name for its worker thread.
        super("DismissNotificationService");
    }

    /**
     * Joins account and id with a dot, e.g. account "acc" and id "7" give "acc.7"; NotificationTag
     * splits on that dot to recover both parts.
     */
    @NonNull
    public static String buildNotificationTag(@NonNull AccountInfoSource accountInfoSource) {
        return accountInfoSource.getAccount() + '.' + accountInfoSource.getId();
    }

    /**
     * Cancels displayed notification from status bar for specified account.
     *
     * @param context             context
     * @param accountInfoSource   specifies notification you want to cancel
     * @param notificationManager {@link PushMessageRepository} class used to update the message status.
     */
    public static void cancelNotification(@NonNull Context context, @NonNull PushMessageRepository notificationManager,
                                          @NonNull AccountInfoSource accountInfoSource) {
        // Builds this account's tag and cancels every known id under it.
        cancelNotificationsByTag(context, buildNotificationTag(accountInfoSource), notificationManager);
    }

    /**
     * Cancels all displayed notifications from status bar for specified account.
     *
     * @param context             context
     * @param notificationTag     tag identified notification in status bar
     * @param notificationManager {@link PushMessageRepository} class used to update the message status.
     *                            Cannot be null.
     * @see #buildNotificationTag(AccountInfoSource)
     */
    public static void cancelNotificationsByTag(@NonNull Context context, @NonNull String notificationTag,
                                                @NonNull PushMessageRepository notificationManager) {
        // Passing the full id list cancels every type from the table under one tag, each recorded
        // through the non-group path.
        cancelNotificationsByIds(context, notificationTag, notificationManager, allNotificationIds);
    }

    /**
     * Cancels displayed notifications by specified messages ids from status bar for specified account.
     *
     * @param context             context
     * @param notificationTag     tag identified notification in status bar
     * @param notificationManager {@link PushMessageRepository} class used to update the message status.
     *                            Cannot be null.
     * @param ids                 notification ids
     */
    public static void cancelNotificationsByIds(@NonNull Context context, @NonNull String notificationTag,
                                                @NonNull PushMessageRepository notificationManager, @NonNull Integer... ids) {
        // With isGroupRead false, each message is updated by the tag's id when the tag has one,
        // and saved otherwise.
        cancelNotificationsOrGroup(context, notificationTag, false, notificationManager, ids);
    }

    /**
     * Cancels each id under the tag, then records it. Group reads, or tags without an id part,
     * call saveMessage with the account and the id's type; otherwise updateMessage also gets the
     * tag's id. Example: tag "acc" splits into one part, so getId returns null, TextUtils.isEmpty
     * is true, and saveMessage("acc", type) runs even when isGroupRead is false.
     */
    public static void cancelNotificationsOrGroup(@NonNull Context context, @NonNull String notificationTag,
                                                  boolean isGroupRead, @NonNull PushMessageRepository notificationManager,
                                                  @NonNull Integer... ids) {
        NotificationTag nt = new NotificationTag(notificationTag);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        for (int id : ids) {
            // Cancellation needs both the tag and the id to match the posted notification.
            manager.cancel(notificationTag, id);

            String account = nt.getAccount();
            Message.Type type = messageTypes.get(id);
            if (isGroupRead || TextUtils.isEmpty(nt.getId())) {
                notificationManager.saveMessage(account, type);
            } else {
                notificationManager.updateMessage(account, type, nt.getId());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injects after super.onCreate and before any intent reaches onHandleIntent, which reads
        // notificationManager.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.d("DismissNotificationService", "onHandleIntent: " + intent);
        // IntentService may deliver a null intent; it is ignored, as is an intent without an
        // action.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // The account extra is a fallback; a NOTIFICATION_TAG extra, when present, replaces it.
        String notificationTag = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT");
        String tagExtra = intent.getStringExtra("ru.quasano.money.extra.NOTIFICATION_TAG");
        if (tagExtra != null) {
            notificationTag = tagExtra;
        }
        // Defaults to 0 when the extra is missing; 0 is not a key in messageTypes.
        int notificationId = intent.getIntExtra("ru.quasano.money.extra.NOTIFICATION_ID", 0);

        // DELETE and CONTENT share the per-notification path; GROUP_CONTENT forces saveMessage for
        // the account; any other action does nothing.
        switch (action) {
            case "ru.quasano.money.action.DELETE":
            case "ru.quasano.money.action.CONTENT":
                cancelNotificationsByIds(this, notificationTag, notificationManager, notificationId);
                break;
            case "ru.quasano.money.action.GROUP_CONTENT":
                cancelNotificationsOrGroup(this, notificationTag, true, notificationManager, notificationId);
                break;
        }
    }

    /**
     * Parses a tag made by buildNotificationTag back into account and id. Parts past index 1 are
     * ignored, and a tag with no dot yields a null id.
     */
    private static final class NotificationTag implements AccountInfoSource {
        @NonNull
        private final String[] parts;

        NotificationTag(@NonNull String tag) {
            // split takes a regex, so the dot is escaped to match a literal dot.
            this.parts = tag.split("\\.");
        }

        @Nullable
        private String getPart(@IntRange(from = 0, to = 1) int index) {
            // Returns null instead of throwing when the tag has fewer parts than the index needs.
            return parts.length > index ? parts[index] : null;
        }

        @Override
        public String getAccount() {
            return getPart(0);
        }

        @Override
        public String getId() {
            return getPart(1);
        }
    }
}
