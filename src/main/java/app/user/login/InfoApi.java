package app.user.login;

import retrofit2.http.POST;

import rx.Single;

/**
 * Api to obtain user info
 */
public interface InfoApi {

    /**
     * Posts to the "info" endpoint and maps the response body into a UserInfo.
     */
    @POST("info")
    Single<UserInfo> getInfo();
}
