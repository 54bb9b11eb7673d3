/*
 * Loads a baby profile's growth records for display and editing. The profile ID read from the
 * launching intent drives profile, which in turn drives records, so both streams follow the ID.
 * Saves and deletes run as repository calls in viewModelScope and return their Job.
 */
package app.welnevo.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.welnevo.core.App
import app.welnevo.model.GrowthRecord
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecordViewModel : ViewModel() {

    private val profileId = MutableLiveData<Long>()

    val profile = profileId.switchMap {
        App.getRepository().observeBabyProfile(it)
    }

    val records = profile.switchMap {
        // Each new profile emission re-subscribes to the records for that profile's id.
        App.getRepository().observeRecords(it.id)
    }

    fun saveRecord(record: GrowthRecord): Job {
        return viewModelScope.launch {
            App.getRepository().insertRecord(record)
        }
    }

    /**
     * Throws until readProfileIdFromIntent has stored an ID.
     */
    val babyProfileId: Long
        get() = profileId.value ?: throw IllegalArgumentException("Id wasn't set yet!")

    fun deleteRecord(record: GrowthRecord): Job {
        return viewModelScope.launch {
            App.getRepository().deleteRecord(record)
        }
    }

    fun readProfileIdFromIntent(intent: Intent) {
        val b = intent.extras ?: throw IllegalArgumentException("Impossible to start this fragment without having babyProfile ID")
        // Bundle.getLong returns 0 when the key is absent, so an intent with extras but no ID
        // selects profile 0.
        profileId.value = b.getLong("babyProfileId")
    }

}
