/*
 * Shows each baby profile as a RecyclerView row and forwards taps on the row and its three buttons
 * to a ProfileListener. Lists handed to submitList are diffed with ProfileDiffCallback, and
 * onBindViewHolder passes each changed item to ProfileViewHolder.bind, which styles the row. The
 * active indicator depends on SettingsStore.lastUsedProfileId as read during bind, while the diff
 * compares only the profiles, so a change of that id alone gives the diff no reason to rebind a
 * row.
 */
package adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext.hide
import app.ext.show
import app.growth.ChartDataCalculator
import app.growth.SettingsStore
import app.welnevo.binding.ProfileItemBinding
import app.welnevo.model.BabyProfile

/**
 * One row per profile, tinted with the profile's color. The active indicator shows only on the
 * last used profile.
 */
class ProfileAdapter(
    private val listener: ProfileListener
) : ListAdapter<BabyProfile, ProfileAdapter.ProfileViewHolder>(ProfileDiffCallback) {

    /**
     * The row is inflated with parent's layout params but not attached, because RecyclerView adds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ProfileViewHolder(
        private val binding: ProfileItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every property is set on each call, both branches of the indicator included, because
         * holders are recycled and would otherwise keep the look of an earlier profile.
         */
        fun bind(profile: BabyProfile) {
            binding.nameText.text = profile.name
            binding.nameText.setTextColor(profile.color)
            binding.ageText.text = ChartDataCalculator.formatAge(profile.birthDate)

            binding.colorsButton.setTintColor(profile.color)
            binding.editButton.setTintColor(profile.color)
            binding.deleteButton.setTintColor(profile.color)
            binding.activeIndicator.imageTintList = ColorStateList.valueOf(profile.color)

            if (profile.id == SettingsStore.lastUsedProfileId) {
                binding.activeIndicator.show()
            } else {
                binding.activeIndicator.hide()
            }

            // Listeners are replaced on each bind so that each lambda captures the profile now
            // shown, not one that a recycled holder showed before.
            binding.root.setOnClickListener { listener.onSelect(profile) }
            binding.editButton.setOnActionClickListener { listener.onEdit(profile) }
            binding.deleteButton.setOnActionClickListener { listener.onDelete(profile) }
            binding.colorsButton.setOnActionClickListener { listener.onColorClick(profile) }
        }
    }

    /**
     * Rows are matched by id, then rebound only when equals reports a change, so an edited profile
     * keeps its row and is redrawn in place.
     */
    private object ProfileDiffCallback : DiffUtil.ItemCallback<BabyProfile>() {
        override fun areItemsTheSame(oldItem: BabyProfile, newItem: BabyProfile): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BabyProfile, newItem: BabyProfile): Boolean {
            return oldItem == newItem
        }
    }
}
