/*
 * Room database holding locally kept chat messages together with their local and remote
 * attachments, with converters for timestamps and the two state enums. Callers get one shared
 * instance through getDatabase and reach the tables through the DAO it exposes.
 */
package ru.quasano.money.chatthreads.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import chat.converters.AttachmentStateConverter
import chat.converters.ChatMessageStateConverter
import chat.converters.OffsetDateTimeConverter
import ru.quasano.money.chatthreads.db.entity.LocalAttachmentEntity
import ru.quasano.money.chatthreads.db.entity.LocalChatMessageEntity
import ru.quasano.money.chatthreads.db.entity.RemoteAttachmentEntity
import app.chat.storage.ChatMessageDao

/**
 * On a version change the builder below drops and recreates every table instead of migrating, so
 * stored messages do not survive a schema bump.
 */
@Database(
    entities = [
        LocalChatMessageEntity::class,
        LocalAttachmentEntity::class,
        RemoteAttachmentEntity::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(
    OffsetDateTimeConverter::class,
    AttachmentStateConverter::class,
    ChatMessageStateConverter::class)
internal abstract class ChatMessagesDB : RoomDatabase() {

    abstract fun dao(): ChatMessageDao

    companion object {
        @Volatile
        private var instance: ChatMessagesDB? = null

        fun getDatabase(context: Context): ChatMessagesDB {
            // Check and build run together under the companion's lock, so concurrent first calls
            // create only one database; the application context keeps the singleton from holding
            // an Activity.
            synchronized(this) {
                var dB = instance
                if (dB == null) {
                    dB = Room.databaseBuilder(
                        context.applicationContext,
                        ChatMessagesDB::class.java,
                        "chat_messages_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    instance = dB
                }
                return dB
            }
        }
    }
}
