/*
 * Data of an ad slot in the reader's content list: the ad place, the top margin dimension
 * resource and whether the empty ad placeholder is hidden.
 */
package items;

import app.content2.ArticleContentData;

import pl.obsalix.smaker.ad.AdPlace;

public final class AdContentData implements ArticleContentData {
    public final AdPlace adPlace;
    public final int topMarginRes;
    public final boolean hidePlaceholder;

    public AdContentData(AdPlace adPlace, int topMarginRes, boolean hidePlaceholder) {
        this.adPlace = adPlace;
        this.topMarginRes = topMarginRes;
        this.hidePlaceholder = hidePlaceholder;
    }
}
