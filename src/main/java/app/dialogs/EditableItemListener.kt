package app.dialogs

import app.welnevo.model.GrowthRecord

/**
 * Receives the actions picked in EditableItemSheet.
 */
interface EditableItemListener {
    fun onEdit(item: GrowthRecord)
    fun onDelete(item: GrowthRecord)
}
