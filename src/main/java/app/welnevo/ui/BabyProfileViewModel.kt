package app.welnevo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.welnevo.core.App
import app.welnevo.model.BabyProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BabyProfileViewModel : ViewModel() {

    val repository = App.getRepository().observeBabyProfiles()

    fun deleteProfile(babyProfile: BabyProfile): Job {
        return viewModelScope.launch {
            App.getRepository().deleteBabyProfile(babyProfile)
        }
    }

    /**
     * The passed profile is mutated: its color becomes the index before persisting, so the
     * caller's object reflects the change.
     */
    fun saveProfileAt(babyProfile: BabyProfile, index: Int): Job {
        return viewModelScope.launch {
            babyProfile.color = index
            App.getRepository().updateBabyProfile(babyProfile)
        }
    }

}
