/*
 * Holds the form state for creating or editing a baby profile as LiveData that the activity
 * observes. Callers set the intention and profile id first. In edit mode, loadForEdit then fills
 * the fields from the repository. insertProfile or updateProfile builds a BabyProfile from the
 * current values and writes it through the repository.
 */
package app.welnevo.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.welnevo.R
import app.welnevo.core.App
import app.welnevo.model.BabyProfile
import app.welnevo.model2.Gender
import app.ext.DateExt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Date

class AddEditProfileViewModel : ViewModel() {

    //data
    private val name = MutableLiveData("")
    /**
     * Defaults to BOY, so a profile always has a gender even if the user never picks one.
     */
    private val gender = MutableLiveData(Gender.BOY)
    /**
     * Null until setBirthDate is called, and both save methods dereference it with !!.
     */
    private val birthDate = MutableLiveData<Date?>(null)
    /**
     * No setter exists, so a new profile keeps the first profile color, and the color only changes
     * when applyProfile copies a stored one. It reads the application context, so App must already
     * be constructed.
     */
    private val color =
        MutableLiveData(App.getAppContext().getColor(R.color.color_baby_profile_1))
    /**
     * Stays 0 unless setProfileId is called, and both loadForEdit and updateProfile read it, so it
     * must be set before either.
     */
    private var profileId = 0L

    //flow
    private var intention: ActivityAddEditProfile.Intention =
        ActivityAddEditProfile.Intention.INTENTION_ONBOARDING

    /**
     * fetch data according to the profile id and populate profile
     */
    fun loadForEdit() {
        // Any other intention leaves the fields at their defaults.
        if (intention == ActivityAddEditProfile.Intention.INTENTION_EDIT) {
            viewModelScope.launch(Dispatchers.IO) {
                val p = App.getRepository().getBabyProfile(profileId)
                // Switches back to the main thread because LiveData.value may only be set there.
                withContext(Dispatchers.Main) {
                    // Expects a stored profile for profileId, since a null result throws here.
                    applyProfile(p!!)
                }
            }

        }
    }

    /**
     * Returning the Job lets the caller wait for the write before moving on.
     */
    fun insertProfile(): Job {
        return viewModelScope.launch {
            // All four fields must be set. birthDate starts null, so calling this before
            // setBirthDate throws. Insert and update store the normalized date.
            val p = BabyProfile(
                birthDate = DateExt.startOfDay(birthDate.value!!),
                name = name.value!!,
                gender = gender.value!!,
                color = color.value!!
            )
            val id = App.getRepository().insertBabyProfile(p)

            if (id == -1L) {
                return@launch
            }
        }
    }

    fun updateProfile(): Job {
        return viewModelScope.launch {
            // Uses the same fields as insertProfile plus the existing id, so the row for profileId
            // is updated instead of a new one being added.
            val p =
                BabyProfile(
                    id = profileId,
                    birthDate = DateExt.startOfDay(birthDate.value!!),
                    name = name.value!!,
                    gender = gender.value!!,
                    color = color.value!!
                )
            //updating
            App.getRepository().updateBabyProfile(p)
        }
    }

    fun getIntention() = intention
    /**
     * These getters upcast to LiveData so observers cannot write the fields.
     */
    fun getBirthDate() = birthDate as LiveData<Date?>
    fun getColor() = color as LiveData<Int?>
    fun getGender() = gender as LiveData<Gender?>

    fun getName() = name as LiveData<String>
    fun getProfileId() = profileId
    fun setIntention(intent: ActivityAddEditProfile.Intention) {
        intention = intent
    }

    fun setBirthDate(date: Date) {
        birthDate.value = date
    }

    fun setGender(gender: Gender) {
        this.gender.value = gender
    }

    fun setName(name: String) {
        this.name.value = name
    }

    fun setProfileId(id: Long) {
        profileId = id
    }

    //utils

    private fun applyProfile(profile: BabyProfile) {
        name.value = profile.name
        gender.value = profile.gender
        birthDate.value = profile.birthDate
        color.value = profile.color
    }
}
