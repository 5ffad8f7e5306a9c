/*
 * Picasso transformation that rounds the bitmap's corners by the given radius in pixels.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CornerRadiusTransformation(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The CLAMP shader paints the source at its own size. The round rect then limits painting
        // to the rounded shape, and the cut corners stay transparent in the ARGB_8888 output.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects the input bitmap recycled when a different bitmap is returned.
        if (output != source) source.recycle()
        return output
    }

    /**
     * The radius is part of the key, so cached results with different radii are kept apart.
     */
    override fun key(): String = "corner_radius_$radius"
}
