/*
 * Shows social-account icons in a RecyclerView. ListAdapter diffs the submitted entities with
 * SocialAccountDiffCallback, and each row is a bare image view. Tapping a row passes that entry's
 * account type to the callback given at construction.
 */
package app.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SocialAccountViewHolderBinding
import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType

class LoginSocialAccountAdapter(
    private val onItemClick: (SocialAccountType) -> Unit
) : ListAdapter<LoginSocialAccountViewEntity, RecyclerView.ViewHolder>(SocialAccountDiffCallback()) {
    /**
     * The binding root becomes the holder's view, so the inflated layout's root must be an
     * AppCompatImageView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAccountViewHolder {
        return SocialAccountViewHolder(
            SocialAccountViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The adapter is typed to the wider RecyclerView.ViewHolder, so this check narrows it. Any
        // other holder type, or a null item, is left unbound.
        if (holder is SocialAccountViewHolder && item != null) {
            holder.bind(item, onItemClick)
        }
    }

    class SocialAccountViewHolder(
        private val view: AppCompatImageView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: LoginSocialAccountViewEntity, onItemClick: (SocialAccountType) -> Unit) {
            // The image and click listener are reset on every bind, so a recycled row never
            // reports its previous item's type.
            view.apply {
                setImageResource(item.iconRes)
                setOnClickListener {
                    onItemClick(item.type)
                }
            }
        }
    }
}
