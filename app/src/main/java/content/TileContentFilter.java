/*
 * Companion of ContentLabel: tells which labels a tile must show when it hides the others. Only the
 * sponsorship labels (sponsored, paid cooperation, promo, custom content, press) are eligible.
 */
package content;

public final class TileContentFilter {

    public final boolean isEligible(ContentLabel label) {
        return label != ContentLabel.DISH_OF_THE_DAY && label != ContentLabel.NONE;
    }
}
