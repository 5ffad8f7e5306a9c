/*
 * Single shared SearchWindowConfigurator, a ShapeRects, built once at class load.
 */
package pl.obsalix.smaker.search;

import shapes.ShapeRects;

public final class SearchWindowConfigurator extends ShapeRects {
    public static final SearchWindowConfigurator INSTANCE;

    static {
        INSTANCE = new SearchWindowConfigurator();
    }
}
