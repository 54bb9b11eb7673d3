package adapters

import app.welnevo.model.BabyProfile

/**
 * Receives the taps on a row of ProfileAdapter.
 */
interface ProfileListener {
    fun onSelect(profile: BabyProfile)
    fun onDelete(profile: BabyProfile)
    fun onEdit(profile: BabyProfile)
    fun onColorClick(profile: BabyProfile)
}
