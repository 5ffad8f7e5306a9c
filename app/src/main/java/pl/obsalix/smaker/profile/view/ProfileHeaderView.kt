/*
 * Renders a profile header by inflating one layout as this view's only child and resolving ten
 * required children into a ProfileHeaderBinding. The children include buttons, text views, a
 * ConstraintLayout Group, a UserAvatar, a shimmer layout and a ReaderLabelView. Construction
 * throws if any of them is absent, so every binding field can later be used without null checks.
 * The only behaviour defined here is showing or hiding the shimmer, and presenter is a
 * late-initialised ProfileSummary that callers assign.
 */
package pl.obsalix.smaker.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.ProfileHeaderBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.item.sponsored.ReaderLabelView
import pl.obsalix.smaker.views.UserAvatar
import profile.ProfileSummary

class ProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: ProfileHeaderBinding
    /**
     * Null until the fragment shows a loaded profile.
     */
    var presenter: ProfileSummary? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_profile_header, this, false)
        addView(view)
        // Children are looked up in a fixed order, and missingId advances before each lookup, so
        // the exception reports the first missing id. For example, if every view up to profileName
        // exists but shimmer does not, the message names shimmer. getResourceName turns the
        // integer id into its full resource name for the message.
        binding = run {
            var missingId = R.id.avatarBtn
            val avatarBtn = ViewBindings.findChildViewById(view, R.id.avatarBtn) as MaterialButton?
            if (avatarBtn != null) {
                missingId = R.id.followBtn
                val followBtn = ViewBindings.findChildViewById(view, R.id.followBtn) as Button?
                if (followBtn != null) {
                    missingId = R.id.likesCount
                    val likesCount = ViewBindings.findChildViewById(view, R.id.likesCount) as TextView?
                    if (likesCount != null) {
                        missingId = R.id.optionsBackground
                        // optionsBackground and placeholder are not cast, so a View of any type
                        // with these ids satisfies the binding.
                        val optionsBackground = ViewBindings.findChildViewById<View>(view, R.id.optionsBackground)
                        if (optionsBackground != null) {
                            missingId = R.id.placeholder
                            val placeholder = ViewBindings.findChildViewById<View>(view, R.id.placeholder)
                            if (placeholder != null) {
                                missingId = R.id.profileButtonsGroup
                                // A ConstraintLayout Group is itself a view, so it is found by id
                                // like the others and can then drive the visibility of the views
                                // it references.
                                val profileButtonsGroup = ViewBindings.findChildViewById(view, R.id.profileButtonsGroup) as Group?
                                if (profileButtonsGroup != null) {
                                    missingId = R.id.profileDesc
                                    val profileDesc = ViewBindings.findChildViewById(view, R.id.profileDesc) as TextView?
                                    if (profileDesc != null) {
                                        missingId = R.id.profileImage
                                        val profileImage = ViewBindings.findChildViewById(view, R.id.profileImage) as UserAvatar?
                                        if (profileImage != null) {
                                            missingId = R.id.profileName
                                            val profileName = ViewBindings.findChildViewById(view, R.id.profileName) as TextView?
                                            if (profileName != null) {
                                                missingId = R.id.shimmer
                                                val shimmer = ViewBindings.findChildViewById(view, R.id.shimmer) as ShimmerFrameLayout?
                                                if (shimmer != null) {
                                                    missingId = R.id.sponsoredView
                                                    val sponsoredView = ViewBindings.findChildViewById(view,
                                                        R.id.sponsoredView) as ReaderLabelView?
                                                    if (sponsoredView != null) {
                                                        // The root cast throws ClassCastException if the
                                                        // inflated layout's root is not a ConstraintLayout.
                                                        return@run ProfileHeaderBinding(view as ConstraintLayout, avatarBtn,
                                                            followBtn, likesCount, optionsBackground, placeholder,
                                                            profileButtonsGroup, profileDesc, profileImage, profileName,
                                                            shimmer, sponsoredView)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * GONE, rather than INVISIBLE, takes the shimmer out of layout when loading ends, so it holds
     * no space. The other children keep their state in both cases.
     */
    fun setLoading(loading: Boolean) {
        binding.shimmer.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
