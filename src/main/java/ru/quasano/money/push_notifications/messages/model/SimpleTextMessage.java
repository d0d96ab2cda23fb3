/*
 * Plain text push message with an unchecked title and deeplink. Its constructor fixes the type to
 * SIMPLE_TEXT and routes message through Preconditions.requireNonNull, so message is the one field
 * the class checks.
 */
package ru.quasano.money.push_notifications.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.datetime.format.Preconditions;

public class SimpleTextMessage extends Message {

    @SerializedName("title")
    public final String title;

    @SerializedName("message")
    public final String message;

    @SerializedName("deeplink")
    public final String deeplink;

    public SimpleTextMessage(String title, String message, String deeplink) {
        super(Type.SIMPLE_TEXT);
        this.title = title;
        this.message = Preconditions.requireNonNull(message, "message");
        this.deeplink = deeplink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so an instance of a subclass never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SimpleTextMessage that = (SimpleTextMessage) o;

        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(message, that.message)) return false;
        return Objects.equals(deeplink, that.deeplink);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // Unlike title and deeplink, message is hashed without a null guard, relying on the
        // constructor's requireNonNull check.
        result = 31 * result + message.hashCode();
        result = 31 * result + (deeplink != null ? deeplink.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the type, which is SIMPLE_TEXT whenever the constructor built the object.
        return "SimpleTextMessage{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
