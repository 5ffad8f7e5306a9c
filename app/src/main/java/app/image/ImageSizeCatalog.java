/*
 * Declares the static imageSizes list. At class initialisation it adds ten sizes in ascending
 * order, from 80 to 1440, through ImageSizes.add.
 */
package app.image;

import java.util.ArrayList;

public abstract class ImageSizeCatalog {

    public static final ArrayList<ImageClass> imageSizes;

    static {
        // The list is assigned before the add calls, so it exists by the time they run.
        imageSizes = new ArrayList();
        ImageSizes.add(80);
        ImageSizes.add(120);
        ImageSizes.add(160);
        ImageSizes.add(240);
        ImageSizes.add(320);
        ImageSizes.add(360);
        ImageSizes.add(540);
        ImageSizes.add(720);
        ImageSizes.add(1080);
        ImageSizes.add(1440);
    }
}
