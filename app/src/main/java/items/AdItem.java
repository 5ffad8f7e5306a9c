/*
 * Content list item for an ad slot, built from AdContentData: it is always exclusive, uses the ad place
 * id as its exclusive view identifier and the ad layout, and takes its body from getUniqueId
 * applied to the place name.
 */
package items;

import app.content2.ContentItem;

import pl.obsalix.smaker.ad.AdPlace;

import pl.obsalix.smaker.R;

public final class AdItem extends ContentItem {
    public final boolean isExclusive;
    public final String exclusiveViewIdentifier;
    public final int layoutId;
    public final String body;

    public AdItem(AdContentData adInfo) {
        super(adInfo);
        AdPlace adPlace = adInfo.adPlace;
        // Every value is fixed here, so the getters below just return it.
        this.isExclusive = true;
        String str = adPlace.adUnitId;
        this.exclusiveViewIdentifier = str;
        this.layoutId = R.layout.item_content_ad;
        this.body = getUniqueId(adPlace.name);
    }

    @Override
    public final String getExclusiveViewIdentifier() {
        return this.exclusiveViewIdentifier;
    }

    @Override
    public final boolean isExclusive() {
        return this.isExclusive;
    }

    @Override
    public final String getContentId() {
        return this.body;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
