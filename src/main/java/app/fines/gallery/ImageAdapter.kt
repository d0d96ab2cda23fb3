/*
 * Shows a list of local image files in a RecyclerView, one item per path, and reports taps back to
 * the listener by adapter position. Each holder sets its click handler once when it is created.
 * bind then loads the file at the given path into the image with Picasso.
 */
package app.fines.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common2.LayoutIds
import app.common2.ViewIds
import com.squareup.picasso.Picasso
import java.io.File

class ImageAdapter(
    private val images: List<String>,
    val listener: OnImageClickListener
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    interface OnImageClickListener {
        fun onImageClick(position: Int)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(ViewIds.image)
        init {
            imageView.setOnClickListener {
                // adapterPosition is NO_POSITION when the item has been removed or is pending
                // layout, so such taps are ignored instead of being sent as -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onImageClick(adapterPosition)
                }
            }
        }
        fun bind(path: String) {
            Picasso.get().load(File(path)).into(imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.imageItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount() = images.size
}
