package dorlatro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.reginacaeli.ui.readings.Reading
import com.bradevan.reginacaeli.ui.readings.ReadingsFragment
import timber.log.Timber
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ReadingsViewModel(application: Application) : AndroidViewModel(application) {

    val saints = MutableLiveData<Map<String, List<String>>>()
    val selectedDate = MutableLiveData<Date>()
    val readings = MutableLiveData<Map<String, List<Reading>>>()
    val dateRange = MutableLiveData<Pair<Long, Long>>()
    val gson = Gson()
    private lateinit var application: Application

    init {
        Timber.d("init")
        this.application = application

        gson.fromJson<Map<String, List<String>>>(
            InputStreamReader(
                application.assets.open("saints.json")
            ),
            object : TypeToken<Map<String, List<String>>>() {}.type
        ).also { saints.postValue(it) }

        // A missing folder makes list return null and this throws; an empty folder passes here but
        // fails at the range below.
        val filenames = application.assets.list("readings")!!

        // Reading files are named by date, so the smallest and largest names give the available range.
        val minDate = filenames.minOrNull()
        val maxDate = filenames.maxOrNull()

        // With no reading files both ends are null, so construction throws instead of setting a
        // range.
        dateRange.setValue(
            Pair(
                minDate!!.let(this::parseDateMillis),
                maxDate!!.let(this::parseDateMillis)
            )
        )
    }

    fun loadReadings(date: Date) {
        Timber.d("loadReadings %s", date.toString())

        // Posted before the file is read, so a date with no asset still updates the selection even
        // though open then throws.
        selectedDate.postValue(date)

        // Must match the yyyyMMdd file names the range was taken from.
        val filename = SimpleDateFormat("yyyyMMdd").format(date) + ".json"
        gson.fromJson<Map<String, List<Reading>>>(
            InputStreamReader(
                application.assets.open("readings/$filename").use { it.readBytes() }.inputStream()
            ),
            object : TypeToken<Map<String, List<Reading>>>() {}.type
        ).also { readings.postValue(it) }
    }

    // Parses a leading yyyyMMdd date into epoch milliseconds.
    fun parseDateMillis(date: String): Long {
        // Only the first eight characters are read, so a name ending in ".json" parses too; a
        // shorter string throws.
        val year = date.substring(0, 4).toInt()
        val month = date.substring(4, 6).toInt()
        val day = date.substring(6, 8).toInt()
        // The date fields are set and the time of day cleared, so the result is midnight in the default
        // zone; Calendar months are zero-based.
        return Calendar.getInstance()
            .also { it.set(year, month - 1, day) }
            .also { ReadingsFragment.clearTimeOfDay(it) }
            .timeInMillis
    }
}
