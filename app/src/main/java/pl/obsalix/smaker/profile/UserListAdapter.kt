/*
 * Paged list of users found by name; a tap on a row passes its User to listener.
 */
package pl.obsalix.smaker.profile

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.backend.pojo.user.User

/**
 * Tapping a row passes its User to listener, whose return value is ignored; UserDiff keeps rows
 * with the same id and redraws them when any other field changes.
 */
class UserListAdapter(private val listener: (Any?) -> Any?) : PagingDataAdapter<User, UserListAdapter.ViewHolder>(UserDiff) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context)
        /**
         * 16 dp converted to pixels, so a density of 2.0 gives 32 px of padding on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder row, which then shows no text and ignores taps.
        val user = getItem(position)
        holder.text.text = user?.name
        // The listener is set again on every bind, so a recycled row reports the user it now
        // shows.
        holder.text.setOnClickListener { user?.let { listener(it) } }
    }

    private object UserDiff : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }
}
