package ru.evtatia.sdk.yooshopping_specification.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.yooshopping_specification.model.ContentApi
import ru.evtatia.sdk.yooshopping_specification.model.ContentUserActionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.GetUserContentPreviewResponse

/**
 * Each call returns ApiResponse with the body type first; contentId goes into the path with
 * encoded = true, so it is inserted as given and must already be URL-safe. If-None-Match is a
 * required string, so callers always send it, passing a stored entity tag to let the server report
 * unchanged content.
 */
interface YooshoppingContentApi {
    /**
     *
     * The method for getting content.
     *
     * @param contentId Content id (required)
     * @param ifNoneMatch Content changes check (required)
     * @return [ApiResponse]<ContentApi>
     */
    @GET("content/{contentId}")
    fun contentContentIdGet(@Path(value = "contentId", encoded = true) contentId: kotlin.String, @Header(value = "If-None-Match") ifNoneMatch: kotlin.String): ApiResponse<ContentApi, Any, Any>

    /**
     *
     * The method for sending a user action.
     *
     * @param contentId Content id (required)
     * @param contentUserActionBaseApi  (optional)
     * @return [ApiResponse]<Any>
     */
    @POST("content/{contentId}/user-action")
    fun contentContentIdUserActionPost(@Path(value = "contentId", encoded = true) contentId: kotlin.String, @Body contentUserActionBaseApi: ContentUserActionBaseApi? = null): ApiResponse<Any, Any, Any>

    /**
     *
     * The method for getting content preview.
     *
     * @param channel Contact request channel
     * @param ifNoneMatch Content changes check
     * @return [ApiResponse]<GetUserContentPreviewResponse>
     */
    @GET("content/preview")
    fun contentPreviewGet(@Query("channel") channel: kotlin.String, @Header(value = "If-None-Match") ifNoneMatch: kotlin.String): ApiResponse<GetUserContentPreviewResponse, Any, Any>

}
