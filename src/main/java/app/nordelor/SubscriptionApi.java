/*
 * Declares the Retrofit endpoints of the fines subscription service under
 * api/fines/v2/subscription: create a subscription, read it back, add documents and delete one
 * document. Every call takes the same three headers. Writes return an RxJava 1 Completable and the
 * read returns a Single, so callers get only completion or failure for writes.
 */
package app.nordelor;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Completable;
import rx.Single;

import ru.quasano.sdk.fines.data.network.subscription.model.DocumentsRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionsResponse;

public interface SubscriptionApi {

  /**
   * The SubscriptionRequest is serialized as the JSON body; Retrofit leaves out any header whose
   * argument is null.
   */
  @POST("api/fines/v2/subscription")
  Completable createSubscription(@Header("Instance-Id") String instanceId,
                                 @Header("Authorization") String token,
                                 @Header("Passport-Authorization") String passportToken,
                                 @Body SubscriptionRequest body);

  @GET("api/fines/v2/subscription")
  Single<SubscriptionsResponse> getSubscription(@Header("Instance-Id") String instanceId,
                                             @Header("Authorization") String token,
                                             @Header("Passport-Authorization") String passportToken);

  @POST("api/fines/v2/subscription/documents")
  Completable addDocuments(@Header("Instance-Id") String instanceId,
                           @Header("Authorization") String token,
                           @Header("Passport-Authorization") String passportToken,
                           @Body DocumentsRequest body);

  /**
   * The documentNumber argument fills the {document_id} path segment, so Retrofit URL-encodes it
   * into the path rather than sending it in a body.
   */
  @DELETE("api/fines/v2/subscription/documents/{document_id}")
  Completable deleteDocument(@Header("Instance-Id") String instanceId,
                             @Header("Authorization") String token,
                             @Header("Passport-Authorization") String passportToken,
                             @Path("document_id") String documentNumber);
}
