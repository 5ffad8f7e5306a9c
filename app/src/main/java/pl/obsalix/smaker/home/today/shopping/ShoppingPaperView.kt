/*
 * Shows one shopping-paper tile: the paper image, the shop logo, the shop name and the validity
 * period. The constructor inflates and checks the layout and builds the binding. setData stores
 * the preview in paper and fills the views. setListeners makes the whole tile clickable and passes
 * whatever paper is stored at the moment of the click.
 */
package pl.obsalix.smaker.home.today.shopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ShoppingPaperBinding
import app.functions2.UnaryFunction
import app.shopping.ShoppingGarreLix
import pl.obsalix.smaker.R
import android.view.Gravity
import com.squareup.picasso.RequestCreator
import pl.obsalix.smaker.views.image.SmakerImageView

/**
 * DEFAULT_FLAG is zero and is passed as the default style attribute, so no theme attribute
 * supplies a default style.
 */
class ShoppingPaperView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, DEFAULT_FLAG){

    var paper: ShoppingGarreLix? = null
    val binding: ShoppingPaperBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shopping_paper, this, false)
        addView(view)

        // Each lookup throws this exception with the missing resource's name, so the constructor
        // fails if the layout lacks any of the four views.
        val missingView = { id: Int ->
            NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
        val paperImageView =
            ViewBindings.findChildViewById<SmakerImageView>(view, R.id.paperImageView)
                ?: throw missingView(R.id.paperImageView)
        val period = ViewBindings.findChildViewById<TextView>(view, R.id.period)
            ?: throw missingView(R.id.period)
        val shopImageView =
            ViewBindings.findChildViewById<SmakerImageView>(view, R.id.shopImageView)
                ?: throw missingView(R.id.shopImageView)
        val shopName = ViewBindings.findChildViewById<TextView>(view, R.id.shopName)
            ?: throw missingView(R.id.shopName)

        binding = ShoppingPaperBinding(
            view as ConstraintLayout,
            paperImageView,
            period,
            shopImageView,
            shopName
        )
    }

    /**
     * The listener sits on this whole view. Clicks before setData find paper null and are ignored,
     * and after several setData calls the latest preview is the one delivered.
     */
    fun setListeners(onItemClick: UnaryFunction<Any?, Any?>) {
        setOnClickListener { paper?.let { onItemClick.invoke(it) } }
    }


    fun setData(data: ShoppingGarreLix) {
        paper = data
        with(binding){
            // The paper image uses CENTER scaling and a top-anchored centre crop, while the
            // shop logo below uses CENTER_INSIDE and the alternate transform.
            paperImageView.applyRequest(
                null,
                data.paperAttachmentImageId,
                null,
                ImageView.ScaleType.CENTER,
                { request: RequestCreator -> request.fit().centerCrop(Gravity.TOP) }
            )
            shopImageView.applyRequest(
                null,
                data.shopAttachmentImageId,
                null,
                ImageView.ScaleType.CENTER_INSIDE,
                SmakerImageView.ALTERNATE_TRANSFORM
            )
            period.text = data.periodOfValidity
            shopName.text = data.shopName
        }
    }

}
