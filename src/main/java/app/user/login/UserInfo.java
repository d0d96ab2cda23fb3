package app.user.login;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserInfo {

    @SerializedName("login")
    private String login;

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    @SerializedName("emails")
    private List<String> emails;

    @NonNull
    public String getLogin() {
        return login;
    }
}
