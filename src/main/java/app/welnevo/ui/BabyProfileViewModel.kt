package app.welnevo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welnevo.core.App
import app.welnevo.model.BabyProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BabyProfileViewModel : ViewModel() {

    val profiles = App.getRepository().observeBabyProfiles()

    fun deleteProfile(babyProfile: BabyProfile): Job {
        return viewModelScope.launch {
            App.getRepository().deleteBabyProfile(babyProfile)
        }
    }

    /**
     * The passed profile is mutated: its color is set before persisting, so the caller's object
     * reflects the change.
     */
    fun saveProfileColor(babyProfile: BabyProfile, color: Int): Job {
        return viewModelScope.launch {
            babyProfile.color = color
            App.getRepository().updateBabyProfile(babyProfile)
        }
    }

}
