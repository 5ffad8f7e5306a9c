/*
 * Recycler view holder that uses the given ContentViewGroup as its item view and keeps the adapter
 * that created it.
 */
package pl.obsalix.smaker.reader.slider;

import androidx.recyclerview.widget.RecyclerView;

import pl.obsalix.smaker.reader.content.ContentViewGroup;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final ContentsSliderAdapter adapter;
    /**
     * Starts as null and is the only mutable field, so code reading it must allow for null.
     */
    public ItemData item = null;
    public final ContentViewGroup contentViewGroup;

    public SliderViewHolder(ContentsSliderAdapter contentsSliderAdapter, ContentViewGroup contentViewGroup) {
        super(contentViewGroup);
        this.adapter = contentsSliderAdapter;
        this.contentViewGroup = contentViewGroup;
    }
}
