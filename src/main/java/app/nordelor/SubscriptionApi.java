package app.nordelor;

import app.annotations.Body;
import app.annotations.DELETE;
import app.annotations.GET;
import app.annotations.Header;
import app.annotations.POST;
import retrofit2.http.Path;

import rx.Completable;
import rx.d_2;

import ru.quasano.sdk.fines.data.network.subscription.model.DocumentsRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionsResponse;

/**
 * Every call sends the same three headers; a null header value is left out of the request by
 * Retrofit, which is how the repository sends only the instance id.
 */
public interface SubscriptionApi {

  @POST("api/fines/v2/subscription")
  Completable createSubscription(@Header("Instance-Id") String instanceId,
                                 @Header("Authorization") String token,
                                 @Header("Passport-Authorization") String passportToken,
                                 @Body SubscriptionRequest body);

  @GET("api/fines/v2/subscription")
  d_2<SubscriptionsResponse> getSubscription(@Header("Instance-Id") String instanceId,
                                             @Header("Authorization") String token,
                                             @Header("Passport-Authorization") String passportToken);

  @POST("api/fines/v2/subscription/documents")
  Completable addDocuments(@Header("Instance-Id") String instanceId,
                           @Header("Authorization") String token,
                           @Header("Passport-Authorization") String passportToken,
                           @Body DocumentsRequest body);

  /**
   * documentNumber fills the document_id path segment, so it must not hold characters that would
   * break the path.
   */
  @DELETE("api/fines/v2/subscription/documents/{document_id}")
  Completable deleteDocument(@Header("Instance-Id") String instanceId,
                             @Header("Authorization") String token,
                             @Header("Passport-Authorization") String passportToken,
                             @Path("document_id") String documentNumber);
}
