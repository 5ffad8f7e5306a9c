/*
 * Hosts a vertical `RecyclerView` backed by `TodayContentAdapter` and carries the adapter's state
 * across view state saving. During saving, the adapter's state goes into `ViewState`, which is
 * wrapped together with the superclass state in `SaveState`. Restoring unwraps both and passes the
 * adapter state back to the adapter. The two creator classes rebuild these objects from a parcel
 * in the order they are written here.
 */
package pl.obsalix.smaker.home.today

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.R
import app.home.holders.TodayContentAdapter
import app.home.holders.TodayContentCallbacks
import androidx.viewbinding.ViewBindings

class TodayContentListView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val adapter: TodayContentAdapter

    var callbacks: TodayContentCallbacks? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_today_content_list, this, false)
        addView(view)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        // Construction fails with the resource name of `recyclerView` if the inflated layout lacks
        // it.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        adapter = TodayContentAdapter()
        recyclerView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The `!!` turns a missing `item_spacing_big` drawable into a
                // `NullPointerException` at construction.
                resources.getDrawable(R.drawable.item_spacing_big, null)!!.also {
                    setDrawable(it)
                }
            })
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified `this` is needed because inside `apply` a bare `adapter` would refer
            // to the `RecyclerView`'s own property.
            adapter = this@TodayContentListView.adapter
        }
    }

    data class ViewState(
            val adapterState: Parcelable?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // `adapterState` may be null. Restoring then skips the adapter.
            dest.writeParcelable(adapterState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewState> = ViewStateCreator()
        }
    }

    class SaveState(
            val viewState: ViewState,
            val parentState: Parcelable?
    ) : BaseSavedState(parentState) {
        /**
         * The adapter state is written before the parent state. `SaveStateCreator` reads them in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            viewState.writeToParcel(dest, flags)
            dest.writeParcelable(parentState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the object produced by `onSaveInstanceState` below. Any other type, or null,
        // makes this cast throw.
        val savedState = state as SaveState
        super.onRestoreInstanceState(savedState.superState)
        // Null adapter state leaves the adapter as it is.
        savedState.viewState.adapterState?.let(adapter::restoreState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SaveState(
                viewState = ViewState(
                        adapterState = adapter.saveState()
                ),
                parentState = super.onSaveInstanceState()
        )
    }

}
