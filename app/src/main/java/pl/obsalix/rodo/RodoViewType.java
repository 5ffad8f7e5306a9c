/*
 * The consent screens RodoActivity can show: the cookies board after the splash, the privacy
 * settings, the board asking to turn all consents on, and a dynamic board sent by the server.
 * Each one except the dynamic board has the path of its consent page.
 */
package pl.obsalix.rodo;

public enum RodoViewType {
    SPLASH_COOKIES_VIEW("splash"),
    SETTINGS_VIEW("settings"),
    SPLASH_ENABLE_ALL_VIEW("enable-all"),
    DYNAMIC_VIEW("");

    private final String urlPath;

    RodoViewType(String urlPath) {
        this.urlPath = urlPath;
    }

    public final String getUrlPath() {
        return urlPath;
    }
}
