/*
 * Shows a bottom sheet with edit and delete buttons for one GrowthRecord and reports the tapped
 * action to a listener. newInstance packs the record and an accent color into the fragment
 * arguments under fixed keys, and onCreate reads them back with the same keys. onViewCreated then
 * tints both buttons with the accent and wires them. Either action calls the listener and then
 * dismisses the sheet.
 */
package app.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.welnevo.R
import app.welnevo.binding.EntryActionsBinding
import app.welnevo.model.GrowthRecord
import app.welnevo.ui2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditableItemSheet : BottomSheetDialogFragment() {
    // Material 1.6's sheet takes no layout in its constructor, so the sheet inflates its own.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_editable_item, container, false)

    private val binding by viewBinding(EntryActionsBinding::bind)

    /**
     * Must be assigned by the caller before either button is tapped; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: EditableItemListener
    private var accentColor: Int = Color.GRAY
    private lateinit var item: GrowthRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        item = arguments?.getParcelable("keyExtraEditableListItemParcel")
            ?: throw IllegalArgumentException("Editable list item not found")
        // getInt returns Color.GRAY when the key is missing, so this throw only fires when
        // arguments itself is null.
        accentColor = arguments?.getInt("keyExtraEditableListItemAccentColor", Color.GRAY)
            ?: throw IllegalArgumentException("Editable list item accent color not found")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDeleteEntry.apply {
            backgroundTintList = ColorStateList.valueOf(accentColor)
            setOnClickListener(::onDeleteClicked)
        }
        binding.btnEditEntry.apply {
            backgroundTintList = ColorStateList.valueOf(accentColor)
            setOnClickListener(::onSaveClicked)
        }
    }

    /**
     * Bound to the edit button; it forwards the unchanged record to onEdit and leaves the editing
     * to the listener.
     */
    private fun onSaveClicked(v: View) {
        listener.onEdit(item)
        dismiss()
    }

    private fun onDeleteClicked(v: View) {
        listener.onDelete(item)
        dismiss()
    }

    companion object EditableItemFactory {
        fun newInstance(item: GrowthRecord, accent: Int): EditableItemSheet {
            return EditableItemSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("keyExtraEditableListItemParcel", item)
                    putInt("keyExtraEditableListItemAccentColor", accent)
                }
            }
        }
    }
}
