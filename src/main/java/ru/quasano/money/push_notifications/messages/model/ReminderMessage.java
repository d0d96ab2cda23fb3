/*
 * Gson data object for a reminder push message carrying account, operation id, text and title. It
 * also serves as an AccountInfoSource by exposing the account, with the operation id as its id.
 * Equality and hashing cover the parent's state plus all four fields in the same order, so the two
 * stay consistent.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import account.api.AccountInfoSource;

/**
 * Сообщение о напоминании.
 * <p><b>Объект передачи данных</b></p>
 */
public final class ReminderMessage extends Message implements AccountInfoSource {
    @SerializedName("account")
    public String account;
    @SerializedName("operation_id")
    public String operationId;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares against the literal class; because the class is final, this matches only exact
        // ReminderMessage instances.
        if (o == null || ReminderMessage.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ReminderMessage that = (ReminderMessage) o;
        if (!Objects.equals(account, that.account)) return false;
        if (!Objects.equals(operationId, that.operationId)) return false;
        if (!Objects.equals(message, that.message)) return false;
        return Objects.equals(title, that.title);
    }

    @Nullable
    @Override
    public String getAccount() {
        return account;
    }

    @Nullable
    @Override
    public String getId() {
        // The id reported to AccountInfoSource callers is the operation id, which stays null when
        // the parsed JSON lacked operation_id.
        return operationId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (operationId != null ? operationId.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReminderMessage{" +
                "account='" + account + '\'' +
                ", type=" + type +
                ", operationId='" + operationId + '\'' +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Passes null to the Message constructor; the no-argument form gives Gson a constructor to
     * instantiate through before it fills the fields.
     */
    protected ReminderMessage() {
        super(null);
    }
}
