/*
 * Immutable three-string value base for a push subscription, plus the builder that creates it.
 * Both paths reject null: the constructor throws NullPointerException, each builder setter throws
 * at once, and build throws IllegalStateException naming every property not yet set. Equality,
 * hashing and toString use uuid, applicationName and notificationToken.
 */
package ru.quasano.sdk.fines.domain.push.newpush;

import androidx.annotation.NonNull;

abstract class AbstractPushSubscribeRequest extends PushSubscribeRequest {

  AbstractPushSubscribeRequest(
      String uuid,
      String applicationName,
      String notificationToken) {
    // Checked in parameter order, so the first null argument is the one named in the message.
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    if (applicationName == null) {
      throw new NullPointerException("Null applicationName");
    }
    this.applicationName = applicationName;
    if (notificationToken == null) {
      throw new NullPointerException("Null notificationToken");
    }
    this.notificationToken = notificationToken;
  }

  private final String uuid;

  @Override
  @NonNull
  public String getUuid() {
    return uuid;
  }

  private final String applicationName;

  @Override
  @NonNull
  public String getApplicationName() {
    return applicationName;
  }

  private final String notificationToken;

  @Override
  @NonNull
  public String getNotificationToken() {
    return notificationToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PushSubscribeRequest through its getters, field by field, matching what
    // hashCode mixes.
    if (o instanceof PushSubscribeRequest) {
      PushSubscribeRequest that = (PushSubscribeRequest) o;
      return (this.uuid.equals(that.getUuid()))
           && (this.applicationName.equals(that.getApplicationName()))
           && (this.notificationToken.equals(that.getNotificationToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 and then xor in its hash. With three fields the running
    // value is multiplied three times, and overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uuid.hashCode();
    h$ *= 1000003;
    h$ ^= applicationName.hashCode();
    h$ *= 1000003;
    h$ ^= notificationToken.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PushSubscribeRequest{"
        + "uuid=" + uuid + ", "
        + "applicationName=" + applicationName + ", "
        + "notificationToken=" + notificationToken
        + "}";
  }

  /**
   * Mutable builder whose fields stay null until set; build uses that to detect missing
   * properties. Setters return this for chaining, and a later call overwrites an earlier value.
   */
  static class BuilderImpl extends PushSubscribeRequest.Builder {
    private String uuid;
    private String applicationName;
    private String notificationToken;
    @Override
    public PushSubscribeRequest.Builder setUuid(String uuid) {
      if (uuid == null) {
        throw new NullPointerException("Null uuid");
      }
      this.uuid = uuid;
      return this;
    }
    @Override
    public PushSubscribeRequest.Builder setApplicationName(String applicationName) {
      if (applicationName == null) {
        throw new NullPointerException("Null applicationName");
      }
      this.applicationName = applicationName;
      return this;
    }
    @Override
    public PushSubscribeRequest.Builder setNotificationToken(String notificationToken) {
      if (notificationToken == null) {
        throw new NullPointerException("Null notificationToken");
      }
      this.notificationToken = notificationToken;
      return this;
    }
    @Override
    public PushSubscribeRequest build() {
      // Collects a space-prefixed name for each unset property. For example, with only uuid set
      // the message is "Missing required properties: applicationName notificationToken".
      String missing = "";
      if (this.uuid == null) {
        missing += " uuid";
      }
      if (this.applicationName == null) {
        missing += " applicationName";
      }
      if (this.notificationToken == null) {
        missing += " notificationToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All three values are non-null here, so the constructor's own checks cannot fail.
      return new AutoValue_PushSubscribeRequest(
          this.uuid,
          this.applicationName,
          this.notificationToken);
    }
  }

}
