/*
 * Connects a web video player to the reader. WebView's fullscreen show and hide calls become
 * reader events carrying the video view. The stored fullscreen view lets the reader act on it.
 * Permission requests are answered here for protected media and otherwise passed to the default
 * handling.
 */
package app.util4

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView
import pl.obsalix.smaker.reader.slider.VideoFullscreenOffClick
import pl.obsalix.smaker.reader.slider.VideoFullscreenOnClick

/**
 * WebChromeClient odtwarzacza wideo: pełny ekran i dostęp do treści chronionych.
 */
class VideoChromeClient(
    val reader: ContentCallback,
    val videoView: WebVideoContentView
) :
    WebChromeClient() {

    /**
     * The poster shown before playback is the shared 1x1 placeholder instead of WebView's own.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmaps.placeholder
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // The fullscreen view is stored on the video view before the event is sent, so the handler
        // can reach it; a null view throws on the next line.
        videoView.contentView = view
        // Sized to fill its parent.
        view!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        reader.handle(VideoFullscreenOnClick(videoView))
    }

    override fun onHideCustomView() {
        reader.handle(VideoFullscreenOffClick(videoView))
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        request.resources.apply {
            // Only protected media ID is granted, even when other resources are also requested;
            // requests without it go to the default handler, which denies them.
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID in this) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                return
            }
        }
        super.onPermissionRequest(request)
    }

}
