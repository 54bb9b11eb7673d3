/*
 * Holds the growth record being added or edited on the edit screen. loadIdsFromIntent sets the
 * record id and profile id. Those drive recordById, which either creates an empty record or loads
 * one from the repository. The mutable record mirrors each loaded value. Setters change it in
 * place and refresh it so observers see the change. saveRecord inserts or updates depending on
 * whether the record id was 0.
 */
package app.welnevo.activities

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.welnevo.core.App
import app.welnevo.model.BabyProfile
import app.welnevo.model.GrowthRecord
import app.ext.refresh
import kotlinx.coroutines.launch

class AddEditRecordViewModel : ViewModel() {

    private var recordIdSource = MutableLiveData<Long>()
    private var profileIdSource = MutableLiveData<Long>()
    private var isNewRecord = false

    val profile: LiveData<BabyProfile> = profileIdSource.switchMap { id ->
        App.getRepository().observeBabyProfile(id)
    }

    /**
     * The builder reads profileIdSource.value, so the profile id must already be set. For example,
     * id 0 emits GrowthRecord.create(profileId), and id 42 emits getRecord(42).
     */
    var recordById: LiveData<GrowthRecord> = recordIdSource.switchMap { id ->
        liveData {
            // Record ID of 0 indicates that we are adding a new record. Create an empty instance of
            // Record.
            val profileId = profileIdSource.value!!
            if (id == 0L) emit(GrowthRecord.create(profileId))
            else emit(App.getRepository().getRecord(id)!!)
        }
    }
        private set

    // Keep the mediator LiveData in sync with the actual record but while also allowing for
    // changes.
    var record = MediatorLiveData<GrowthRecord>().apply {
        // Each new load replaces the current value, discarding unsaved changes made through the
        // setters.
        addSource(recordById) {
            value = it
        }
    }
        private set

    fun loadIdsFromIntent(intent: Intent) {
        // Bundle.getLong returns 0 for a missing key, so the exception is thrown only when there
        // are no extras at all; a missing record id with other extras present means a new record.
        recordIdSource.value = intent.extras?.getLong("keyExtraRecordId") ?: throw
        IllegalArgumentException("Record id must be provided")

        profileIdSource.value = intent.extras?.getLong("babyProfileId")?: throw
        IllegalArgumentException("Profile id must be provided")

        isNewRecord = recordIdSource.value == 0L
    }

    fun setWeight(weight: Float) {
        // If no record has loaded yet the change is skipped, but refresh still re-emits the
        // current value.
        record.value?.weight = weight
        record.refresh()
    }

    fun setHeight(height: Float) {
        record.value?.height = height
        record.refresh()
    }

    fun setDate(date: Long) {
        record.value?.timestamp = date
        record.refresh()
    }

    fun setHeadCircumference(headCircumference: Float) {
        record.value?.headSize = headCircumference
        record.refresh()
    }


    /**
     * Requires the record to be loaded, because record.value is unwrapped with !!; isNewRecord
     * picks insert over update.
     */
    fun saveRecord() = viewModelScope.launch {
        if (isNewRecord) App.getRepository().insertRecord(record.value!!)
        else App.getRepository().updateRecord(record.value!!)
    }
}
