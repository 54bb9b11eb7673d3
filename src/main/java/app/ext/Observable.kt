package app.ext

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Like Delegates.observable, but calls willSet before a new value is assigned
 * and didSet with the new value after it has been assigned.
 */
fun <T> observable(
    initialValue: T,
    willSet: () -> Unit = {},
    didSet: (T) -> Unit = {}
): ObservableProperty<T> =
    object : ObservableProperty<T>(initialValue) {
        // Always returns true, so every assignment is kept, even one that repeats the current
        // value.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            willSet()
            return true
        }

        // didSet runs after the assignment, so reading the property inside it gives newValue.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = didSet(newValue)
    }

/**
 * Sets the current value again so that observers are notified.
 */
fun <T: Any> MutableLiveData<T>.refresh() {
    setValue(getValue())
}
