// Stand-in for savvyapps' ToggleButtonLayout (the library is not available here): a row of single-choice toggle buttons built from the menu resource in app:menu.
package com.savvyapps.togglebuttonlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ToggleButton

class ToggleButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Called after a tap has selected a toggle, with that toggle and its new state. */
    var onToggledListener: ((toggleLayout: ToggleButtonLayout, toggle: Toggle, selected: Boolean) -> Unit)? = null

    private val toggles = mutableListOf<Toggle>()

    init {
        orientation = HORIZONTAL
        val menuRes = attrs?.let(::menuResource) ?: 0
        if (menuRes != 0) inflateMenu(menuRes)
    }

    /** Marks the toggle with this id as selected or not; selecting one clears the others. Does not call the listener. */
    fun setToggled(toggleId: Int, toggled: Boolean) {
        for (toggle in toggles) {
            when {
                toggle.id == toggleId -> toggle.isSelected = toggled
                toggled -> toggle.isSelected = false
            }
            findViewById<ToggleButton>(toggle.id)?.isChecked = toggle.isSelected
        }
    }

    private fun inflateMenu(menuRes: Int) {
        // A PopupMenu supplies an empty platform Menu that MenuInflater can fill.
        val menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (!item.isVisible) continue
            val toggle = Toggle(item.itemId, item.title)
            toggles += toggle
            addView(ToggleButton(context).apply {
                id = toggle.id
                text = toggle.title
                textOn = toggle.title
                textOff = toggle.title
                isChecked = false
                setOnClickListener { onTap(toggle) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun onTap(toggle: Toggle) {
        setToggled(toggle.id, true)
        onToggledListener?.invoke(this, toggle, true)
    }

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"

        /** The app:menu reference, looked up by namespace and, failing that, by attribute name. */
        fun menuResource(attrs: AttributeSet): Int {
            val byNamespace = attrs.getAttributeResourceValue(RES_AUTO, "menu", 0)
            if (byNamespace != 0) return byNamespace
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "menu") return attrs.getAttributeResourceValue(i, 0)
            }
            return 0
        }
    }
}
