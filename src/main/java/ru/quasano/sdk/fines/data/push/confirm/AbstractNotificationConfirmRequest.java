/*
 * Immutable value base for a notification confirmation. The constructor rejects null for both
 * properties, so the getters never return null. Equality, hashing and the text form are all built
 * from the same two fields.
 */
package ru.quasano.sdk.fines.data.push.confirm;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class AbstractNotificationConfirmRequest extends NotificationConfirmRequest {

  AbstractNotificationConfirmRequest(
      String notificationId,
      NotificationConfirmRequest.ChannelType channelType) {
    // The checks run in argument order, so if both arguments are null the message names
    // notificationId.
    if (notificationId == null) {
      throw new NullPointerException("Null notificationId");
    }
    this.notificationId = notificationId;
    if (channelType == null) {
      throw new NullPointerException("Null channelType");
    }
    this.channelType = channelType;
  }

  private final String notificationId;

  @SerializedName("notificationId")
  @Override
  @NonNull
  public String getNotificationId() {
    return notificationId;
  }

  private final NotificationConfirmRequest.ChannelType channelType;

  @SerializedName("notificationConfirmationType")
  @Override
  @NonNull
  public NotificationConfirmRequest.ChannelType getChannelType() {
    return channelType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any NotificationConfirmRequest through its getters, not just this class, and uses
    // the same two fields that hashCode mixes.
    if (o instanceof NotificationConfirmRequest) {
      NotificationConfirmRequest that = (NotificationConfirmRequest) o;
      return (this.notificationId.equals(that.getNotificationId()))
           && (this.channelType.equals(that.getChannelType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 and then xor in the field's hash: start at 1, multiply,
    // xor the id hash, multiply again, xor the channel hash. Int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= notificationId.hashCode();
    h$ *= 1000003;
    h$ ^= channelType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "NotificationConfirmRequest{"
        + "notificationId=" + notificationId + ", "
        + "channelType=" + channelType
        + "}";
  }

}
