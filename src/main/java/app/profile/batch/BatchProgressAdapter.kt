/*
 * Shows a list of batches, each row with its name and a progress bar that one flag, fixed when the
 * adapter is built, shows or removes. setItems fills the list, and each bound row sends a click to
 * the callback that was set at the time it was bound.
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.brown.sxzcc.R
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

class BatchProgressAdapter(@JvmField val showProgress: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    @JvmField
    var callback: Callback? = null

    override fun getItemCount(): Int = items.size

    fun setItems(items: ArrayList<BatchProgressModel>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not appear until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(itemView, showProgress)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onBatchSelected(batchId: Int, batchName: String?, menuItemId: Int, tag: String?)
        fun onResult(result: Boolean, tag: String?)
    }
}

class BatchProgressViewHolder(itemView: View, private val showProgress: Boolean) : RecyclerView.ViewHolder(itemView) {

    fun bind(model: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        itemView.findViewById<TextView>(R.id.tv_batch_name)!!.text = model.batchName
        val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_batch_progress)!!
        progressBar.progress = model.progress
        // GONE also frees the bar's space in the row, not just hides it.
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        // The clicked view's id is passed as menuItemId and the tag is always null.
        itemView.setOnClickListener { callback?.onBatchSelected(model.batchId, model.batchName, it.id, null) }
    }
}
