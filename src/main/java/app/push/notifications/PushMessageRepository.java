/*
 * Declares storage for push messages keyed by user id and message type. A nested factory's create
 * method returns a new PushMessageStorage built from the given Context on each call.
 */
package app.push.notifications;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collection;

import ru.quasano.money.push_notifications.messages.manager.PushMessageStorage;
import ru.quasano.money.push_notifications.messages.model.Message;

public interface PushMessageRepository {

    void deleteMessages(@NonNull String userId);

    void saveMessage(@NonNull String userId,@NonNull Message.Type type);

    @NonNull
    Collection<Message> getMessages(@NonNull String userId,@NonNull Message.Type type);

    /**
     * Takes a whole Message, unlike the other methods, which take a user id and a Message.Type.
     */
    boolean hasMessage(@NonNull Message type);

    void updateMessage(@NonNull String userId, @NonNull Message.Type type,
                       @NonNull String userAccountId);

    final class PushMessageRepositoryFactory {
        @NonNull
        public static PushMessageRepository create(@NonNull Context context) {
            return new PushMessageStorage(context);
        }

    }
}
