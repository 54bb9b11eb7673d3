/*
 * Holds the selected baby profile ID and exposes that profile plus growth-chart measurements for
 * it. Setting profileId makes profile switch to the repository's stream for the new ID.
 * loadMeasurements builds the chart on a background dispatcher and posts the list to measurements
 * on the main thread. profileId must be set before loadMeasurements, since the fetch reads it and
 * the getter throws when it is unset.
 */
package app.welnevo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.welnevo.core.App
import app.welnevo.record.MeasurementRecord
import app.welnevo.model.BabyProfile
import app.welnevo.model.PercentileType
import app.welnevo.model2.DayPeriod
import app.ext.refresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeasurementViewModel : ViewModel() {

    private val profileIdData = MutableLiveData<Long>()

    val profile: LiveData<BabyProfile> = profileIdData.switchMap {
        App.getRepository().observeBabyProfile(it)
    }

    val measurements = MutableLiveData<List<MeasurementRecord>>()

    /**
     * Yields -1 until the profile stream has delivered a profile with a birth date.
     */
    val birthDate: Long
        get() = profile.value?.birthDate?.time ?: -1

    var profileId: Long
        get() = profileIdData.value ?: throw IllegalStateException("Baby profile ID is not set")
        set(value) {
            profileIdData.value = value
            profileIdData.refresh()
        }

    private var fetchJob: Job? = null

    /**
     * Each call cancels the fetch still running, so only the latest selection's data is shown.
     */
    fun loadMeasurements(type: PercentileType, period: DayPeriod) {
        // Cancelling first means a slower earlier fetch cannot overwrite newer results.
        fetchJob?.cancel()
        fetchJob = fetchMeasurements(type, period)
    }

    private fun fetchMeasurements(type: PercentileType, period: DayPeriod): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val result = App.getRepository().buildGrowthChart(
                profileId,
                type,
                period
            )
            // LiveData.value may only be assigned on the main thread, so the result is handed back
            // there.
            withContext(Dispatchers.Main) {
                measurements.value = result
            }
        }
    }

}
