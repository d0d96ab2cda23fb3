package auth;

/**
 * Called back once a logout has cleared the user's state.
 */
public interface LogoutCallback {

    void onLogout();
}
