// Stand-in for ToggleButtonLayout's Toggle (the library is not available here): one choice, taken from a menu item.
package com.savvyapps.togglebuttonlayout

class Toggle(
    val id: Int,
    val title: CharSequence?
) {
    var isSelected: Boolean = false
        internal set
}
