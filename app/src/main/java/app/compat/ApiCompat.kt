/*
 * Wraps newer Android framework getters and calls in static helpers so callers reach them through
 * one object, most as one-line pass-throughs. The one larger routine, cropSelections, decodes an
 * OcrImage's picture and maps each selection's four-corner polygon from view coordinates into
 * bitmap pixels. It then masks everything outside the polygon to transparent, crops to the
 * polygon's bounding box and writes a PNG temp file. Each PNG is exposed as a FileProvider content
 * URI and returned as OcrTaskData with its selection and the source bitmap's size. The helpers
 * keep no state, so they can be called in any order.
 */
package app.compat

import android.app.job.JobParameters
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.FileProvider

import java.io.IOException
import java.util.concurrent.Executor

import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrPolygon
import pl.obsalix.smaker.ocr.OcrSelection
import pl.obsalix.smaker.ocr.OcrTaskData
import pl.obsalix.smaker.utils.ImageFormat
import pl.obsalix.smaker.utils.createTempFile2 as createTempFile

object ApiCompat {

    /**
     * Header listener passed to ImageDecoder.decodeBitmap; the info and source arguments are
     * ignored. Requiring a mutable result makes the decoder allocate a software bitmap instead of
     * a hardware one, which the software Canvas in cropSelections can draw from.
     */
    @JvmStatic
    fun requireMutable(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.isMutableRequired = true
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        return Handler.createAsync(looper)
    }

    @JvmStatic
    fun createAsyncHandlerFallback(looper: Looper): Handler {
        return Handler.createAsync(looper)
    }

    @JvmStatic
    fun setBaselineTopHeight(view: TextView, height: Int) {
        view.setFirstBaselineToTopHeight(height)
    }

    @JvmStatic
    fun scaledHoverSlop(configuration: ViewConfiguration): Int {
        return configuration.scaledHoverSlop
    }

    @JvmStatic
    fun shouldShowMenuShortcuts(configuration: ViewConfiguration): Boolean {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent()
    }

    @JvmStatic
    fun mainExecutor(context: Context): Executor {
        return context.mainExecutor
    }

    @JvmStatic
    fun longVersionCode(packageInfo: PackageInfo): Long {
        return packageInfo.longVersionCode
    }

    /**
     * The parameter is typed Any, so a non-Icon argument fails with ClassCastException at the
     * cast; the three icon helpers below share this rule.
     */
    @JvmStatic
    fun iconType(icon: Any): Int {
        return (icon as Icon).type
    }

    @JvmStatic
    fun iconUri(icon: Any): Uri {
        return (icon as Icon).uri
    }

    @JvmStatic
    fun iconResId(icon: Any): Int {
        return (icon as Icon).resId
    }

    @JvmStatic
    fun iconResPackage(icon: Any): String? {
        return (icon as Icon).resPackage
    }

    /**
     * Masks each selection polygon out of the image, crops it to the polygon's bounds
     * and saves it as a PNG shared through the FileProvider.
     */
    @JvmStatic
    fun cropSelections(context: Context, image: OcrImage): ArrayList<OcrTaskData> {
        // API 28 and up decode through ImageDecoder with requireMutable as the header listener;
        // older versions use the deprecated MediaStore loader.
        val bitmap = if (Build.VERSION.SDK_INT >= 28) {
            val source = ImageDecoder.createSource(context.contentResolver, image.uri)
            ImageDecoder.decodeBitmap(source, this::requireMutable)
        } else
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context.contentResolver, image.uri)

        val options = BitmapFactory.Options()
            .apply { inTargetDensity = 1 }
        // Density 0 marks the bitmap as having no density, so drawBitmap below copies pixels one
        // to one instead of scaling between densities.
        bitmap.density = 0

        // One OcrTaskData per selection whose crop was written, in selection order; an empty
        // selection list gives an empty result list.
        val resultList = image.ocrSelections.mapNotNullTo(ArrayList<OcrTaskData>()) { selection ->
            val viewHeight = selection.viewHeight
            val viewWidth = selection.viewWidth
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // Each corner is rescaled from the view size the selection was drawn on to the
            // bitmap's pixel size, so the mask and crop below work in bitmap coordinates.
            val normTopLeft =
                OcrSelection.scalePoint(
                    selection.coordinates.topLeft,
                    viewWidth,
                    viewHeight,
                    bitmapWidth,
                    bitmapHeight
                )
            val normTopRight =
                OcrSelection.scalePoint(
                    selection.coordinates.topRight,
                    viewWidth,
                    viewHeight,
                    bitmapWidth,
                    bitmapHeight
                )
            val normBottomRight =
                OcrSelection.scalePoint(
                    selection.coordinates.bottomRight,
                    viewWidth,
                    viewHeight,
                    bitmapWidth,
                    bitmapHeight
                )
            val normBottomLeft =
                OcrSelection.scalePoint(
                    selection.coordinates.bottomLeft,
                    viewWidth,
                    viewHeight,
                    bitmapWidth,
                    bitmapHeight
                )

            val polygon = OcrPolygon(
                normTopLeft,
                normTopRight,
                normBottomRight,
                normBottomLeft
            )

            // A fresh full-size ARGB_8888 bitmap per selection, so the mask of one selection never
            // carries into the next.
            val output =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            val rect = Rect(0, 0, bitmapWidth, bitmapHeight)

            // Clears to fully transparent, then paints the polygon opaque; with SRC_IN the source
            // bitmap is kept only where the polygon was drawn, so pixels outside it stay
            // transparent.
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawPath(polygon.toPath(), paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rect, paint)

            // Bounding box of the quadrilateral: left is the smaller x of the two left corners,
            // top the smaller y of the two top corners, right and bottom the larger values. For
            // example, topLeft (10,20) and bottomLeft (5,80) give left 5.
            val cropLeft =
                if (normTopLeft.x > normBottomLeft.x) normBottomLeft.x else normTopLeft.x
            val cropTop = if (normTopLeft.y > normTopRight.y) normTopRight.y else normTopLeft.y
            val cropRight =
                if (normTopRight.x < normBottomRight.x) normBottomRight.x else normTopRight.x
            val cropBottom =
                if (normBottomRight.y < normBottomLeft.y) normBottomLeft.y else normBottomRight.y

            val cropSelection = RectF(cropLeft, cropTop, cropRight, cropBottom)
            val cropRect = Rect()
            // roundOut floors left and top and ceils right and bottom, so RectF(5.4, 19.6, 100.2,
            // 80) becomes Rect(5, 19, 101, 80) with width 96, and no pixel inside the polygon is
            // cut off.
            cropSelection.roundOut(cropRect)

            // Bitmap.createBitmap throws if the box reaches outside the bitmap or has zero width
            // or height, so the scaled corners must lie inside the image and span some area.
            val croppedBitmap =
                Bitmap.createBitmap(
                    output,
                    cropRect.left,
                    cropRect.top,
                    cropRect.width(),
                    cropRect.height()
                )

            val tempFile = createTempFile(
                context,
                "ocr${selection.id}",
                ImageFormat.PNG
            )
            // A failed write is printed and its selection left out, so no URI is returned for an incomplete file.
            try {
                tempFile.outputStream().use { stream ->
                    if (!croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream))
                        throw IOException("PNG compression failed")
                    stream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tempFile.delete()
                return@mapNotNullTo null
            }

            // getUriForFile needs this authority and the file's directory to be declared for the
            // FileProvider in the manifest, otherwise it throws IllegalArgumentException.
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "pl.obsalix.smaker",
                tempFile
            )
            // The width and height passed on are those of the whole decoded bitmap, not of the
            // cropped PNG.
            OcrTaskData(uri, selection, bitmapWidth, bitmapHeight)
        }
        return resultList
    }

    @JvmStatic
    fun digitStrings(symbols: DecimalFormatSymbols): Array<String> {
        return symbols.digitStrings
    }

    @JvmStatic
    fun network(params: JobParameters): Network? {
        return params.network
    }

    @JvmStatic
    fun webViewLooper(webView: WebView): Looper? {
        return webView.webViewLooper
    }

    @JvmStatic
    fun webViewClassLoader(): ClassLoader {
        return WebView.getWebViewClassLoader()
    }

    @JvmStatic
    fun safeInsetLeft(cutout: DisplayCutout): Int {
        return cutout.safeInsetLeft
    }

    @JvmStatic
    fun safeInsetRight(cutout: DisplayCutout): Int {
        return cutout.safeInsetRight
    }

    @JvmStatic
    fun safeInsetBottom(cutout: DisplayCutout): Int {
        return cutout.safeInsetBottom
    }

    @JvmStatic
    fun safeInsetTop(cutout: DisplayCutout): Int {
        return cutout.safeInsetTop
    }
}
