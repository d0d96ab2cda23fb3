package chatthreads2

import app.annotations.l_2
import app.annotations.p_2
import app.annotations.q_2
import okhttp3.MultipartBody
import retrofit2.Call
import ru.quasano.money.chatthreads.model.Attachment

internal interface AttachmentApi {
    
    /**
     * The file is sent as one part of the request, and the result is a Retrofit Call left to the
     * caller to run.
     */
    @l_2
    @p_2("files")
    fun uploadAttachment(@q_2 file: MultipartBody.Part): Call<Attachment>
}
