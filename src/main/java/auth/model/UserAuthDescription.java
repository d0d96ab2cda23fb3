/*
 * Holds one authentication method's state as Gson fills it from JSON, plus value equality, a
 * matching hash and a text form. equals and hashCode read the same twelve fields, so objects that
 * compare equal also hash alike.
 */
package auth.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ru.quasano.money.auth.model.v2.AuthType;

/**
 * Auth method state read from JSON by the field names given in SerializedName. The Integer fields stay null
 * when the key is absent.
 */
public class UserAuthDescription {

    /**
     * Compared with == in equals, so two descriptions match only when they hold the same AuthType
     * instance.
     */
    @SerializedName("type")
    public AuthType type;
    /**
     * These four booleans are primitives, so a missing JSON key leaves them false and can't be
     * told apart from an explicit false.
     */
    @SerializedName("canBeEmitted")
    public boolean canBeEmitted;
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("hasActiveSession")
    public boolean hasActiveSession;
    @SerializedName("isSessionRequired")
    public boolean isSessionRequired;
    /**
     * The seven Integer fields are compared with Objects.equals, so a null on both sides counts as
     * equal.
     */
    @SerializedName("attemptsCount")
    public Integer attemptsCount;
    @SerializedName("attemptsLeft")
    public Integer attemptsLeft;
    @SerializedName("codeLength")
    public Integer codeLength;
    @SerializedName("codesLeft")
    public Integer codesLeft;
    @SerializedName("sessionsLeft")
    public Integer sessionsLeft;
    @SerializedName("sessionTimeLeft")
    public Integer sessionTimeLeft;
    @SerializedName("nextSessionTimeLeft")
    public Integer nextSessionTimeLeft;

    /**
     * Demands the exact same runtime class, so a subclass instance never equals a base instance
     * even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        UserAuthDescription that = (UserAuthDescription) o;
        // Cheap == checks on the booleans and type run first; the boxed Integers follow and go
        // through Objects.equals to stay null-tolerant.
        return canBeEmitted == that.canBeEmitted &&
                enabled == that.enabled &&
                hasActiveSession == that.hasActiveSession &&
                isSessionRequired == that.isSessionRequired &&
                type == that.type &&
                Objects.equals(attemptsCount, that.attemptsCount) &&
                Objects.equals(attemptsLeft, that.attemptsLeft) &&
                Objects.equals(codeLength, that.codeLength) &&
                Objects.equals(codesLeft, that.codesLeft) &&
                Objects.equals(sessionsLeft, that.sessionsLeft) &&
                Objects.equals(sessionTimeLeft, that.sessionTimeLeft) &&
                Objects.equals(nextSessionTimeLeft, that.nextSessionTimeLeft);
    }

    /**
     * Folds each field into result as 31 * result + h, in the same order equals checks them, with
     * 0 for null and 1 or 0 for booleans. Example: with type null, enabled true and every other
     * field false or null, result goes 0, 0, 1, 31, 961 after the booleans, then is multiplied by
     * 31 for each of the seven null Integers, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result;
        // A null type contributes 0 instead of throwing.
        result = (type != null ? type.hashCode() : 0);
        result = 31 * result + (canBeEmitted ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (hasActiveSession ? 1 : 0);
        result = 31 * result + (isSessionRequired ? 1 : 0);
        result = 31 * result + (attemptsCount != null ? attemptsCount.hashCode() : 0);
        result = 31 * result + (attemptsLeft != null ? attemptsLeft.hashCode() : 0);
        result = 31 * result + (codeLength != null ? codeLength.hashCode() : 0);
        result = 31 * result + (codesLeft != null ? codesLeft.hashCode() : 0);
        result = 31 * result + (sessionsLeft != null ? sessionsLeft.hashCode() : 0);
        result = 31 * result + (sessionTimeLeft != null ? sessionTimeLeft.hashCode() : 0);
        result = 31 * result + (nextSessionTimeLeft != null ? nextSessionTimeLeft.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field as name=value; a null Integer prints as null, and type prints through its
     * own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "UserAuthDescription{" +
                "type=" + type +
                ", canBeEmitted=" + canBeEmitted +
                ", enabled=" + enabled +
                ", hasActiveSession=" + hasActiveSession +
                ", isSessionRequired=" + isSessionRequired +
                ", attemptsCount=" + attemptsCount +
                ", attemptsLeft=" + attemptsLeft +
                ", codeLength=" + codeLength +
                ", codesLeft=" + codesLeft +
                ", sessionsLeft=" + sessionsLeft +
                ", sessionTimeLeft=" + sessionTimeLeft +
                ", nextSessionTimeLeft=" + nextSessionTimeLeft +
                '}';
    }
}
