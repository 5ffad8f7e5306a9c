/*
 * Declares the static imageSizes list. At class initialisation it creates one MiscHelper with
 * argument 3 and passes it to MiscHelper.addImageSize with ten sizes in ascending order, from 80
 * to 1440.
 */
package app.image;

import java.util.ArrayList;

import app.media.MiscHelper;

public abstract class ImageSizeCatalog {

    public static final ArrayList<ImageClass> imageSizes;

    static {
        MiscHelper miscHelper = new MiscHelper(3);
        // The list is assigned before the addImageSize calls, so it exists by the time they run.
        imageSizes = new ArrayList();
        MiscHelper.addImageSize(miscHelper, 80);
        MiscHelper.addImageSize(miscHelper, 120);
        MiscHelper.addImageSize(miscHelper, 160);
        MiscHelper.addImageSize(miscHelper, 240);
        MiscHelper.addImageSize(miscHelper, 320);
        MiscHelper.addImageSize(miscHelper, 360);
        MiscHelper.addImageSize(miscHelper, 540);
        MiscHelper.addImageSize(miscHelper, 720);
        MiscHelper.addImageSize(miscHelper, 1080);
        MiscHelper.addImageSize(miscHelper, 1440);
    }
}
