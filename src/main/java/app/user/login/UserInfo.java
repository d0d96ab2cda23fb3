package app.user.login;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserInfo {

    @SerializedName("login")
    private String login;

    @SerializedName("emails")
    private List<String> emails;

    @NonNull
    public String getLogin() {
        return login;
    }

    /**
     * The first e-mail of the account, or an empty string when the account has none.
     */
    @NonNull
    public String getEmail() {
        return emails == null || emails.isEmpty() ? "" : emails.get(0);
    }
}
