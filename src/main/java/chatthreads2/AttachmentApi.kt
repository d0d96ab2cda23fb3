/*
 * Declares a Retrofit endpoint that uploads one file as a multipart PUT to the files path and
 * returns the resulting Attachment.
 */
package chatthreads2

import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import okhttp3.MultipartBody
import retrofit2.Call
import ru.quasano.money.chatthreads.model.Attachment

interface AttachmentApi {
    
    @Multipart
    @PUT("files")
    fun uploadAttachment(@Part file: MultipartBody.Part): Call<Attachment>
}
