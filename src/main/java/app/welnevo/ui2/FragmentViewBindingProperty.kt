package app.welnevo.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds on first access from the fragment's current view and keeps the binding until that view's
 * lifecycle is destroyed, so a recreated view gets a new binding.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
	private val fragment: Fragment,
	private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

	private var binding: T? = null

	override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
		binding?.let { return it }

		// requireView throws when read before onCreateView or after onDestroyView.
		val newBinding = viewBindingFactory(fragment.requireView())
		fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onDestroy(owner: LifecycleOwner) {
				binding = null
			}
		})
		binding = newBinding
		return newBinding
	}
}
