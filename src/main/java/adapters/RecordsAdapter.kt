/*
 * Shows growth records as diary rows in a RecyclerView and hands the tapped record to onClick.
 * Lists handed to submitList are diffed by RecordDiffCallback, and each changed item reaches
 * RecordViewHolder.bind, which formats the date through DateFormatter and each measurement through
 * MeasurementFormatter with the row's context. The three measurements are checked for the
 * not-entered value one by one, so a row can show any mix of entered and missing values.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.growth.DateFormatter
import app.growth.MeasurementFormatter
import app.welnevo.binding.DiaryItemBinding
import app.welnevo.model.GrowthRecord

/**
 * One diary row per record: its date and its weight, height and head size in the user's units. A
 * value that was never entered (-1) shows as a dash.
 */
class RecordsAdapter(
    private val onClick: (GrowthRecord) -> Unit
) : ListAdapter<GrowthRecord, RecordsAdapter.RecordViewHolder>(RecordDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = DiaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RecordViewHolder(
        private val binding: DiaryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(record: GrowthRecord) {
            val context = binding.root.context

            binding.tvDateHeader.text = DateFormatter.formatDate(record.timestamp, "dMMMMyyyy")

            // The check is an exact match on -1f, so any other value, 0f or -2f included, goes to
            // the formatter.
            binding.tvWeightValue.text = if (record.weight == -1f) {
                NOT_ENTERED
            } else {
                MeasurementFormatter.formatWeight(context, record.weight)
            }

            binding.tvHeightValue.text = if (record.height == -1f) {
                NOT_ENTERED
            } else {
                MeasurementFormatter.formatHeight(context, record.height)
            }

            // Head size is a length, so it uses the height units.
            binding.tvHeadValue.text = if (record.headSize == -1f) {
                NOT_ENTERED
            } else {
                MeasurementFormatter.formatHeight(context, record.headSize)
            }

            // Set on each bind so the lambda captures this record rather than one a recycled
            // holder showed earlier.
            binding.root.setOnClickListener { onClick(record) }
        }
    }

    /**
     * Same id means the same row; equals decides whether it must be redrawn, e.g. after one of its
     * values was edited.
     */
    private object RecordDiffCallback : DiffUtil.ItemCallback<GrowthRecord>() {
        override fun areItemsTheSame(oldItem: GrowthRecord, newItem: GrowthRecord): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GrowthRecord, newItem: GrowthRecord): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * One marker shared by the weight, height and head fields.
     */
    private companion object {
        const val NOT_ENTERED = "-"
    }
}
