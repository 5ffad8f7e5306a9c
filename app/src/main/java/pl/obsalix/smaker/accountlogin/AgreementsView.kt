/*
 * Builds the sign-up consent form from an inflated binding and wires its checkboxes, policy text
 * and collapse button so that they stay consistent. An optional XML attribute decides whether the
 * policy links start collapsed behind a button or fully expanded. The newsletter checkbox gates
 * the newsletter ad checkbox, and the agreements property reads the current choices on demand. The
 * policy link text is filled from keywords taken from stored board data, or from the client
 * defaults when that data is absent.
 */
package pl.obsalix.smaker.accountlogin

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.LayoutSignupAgreementsBinding
import app.common.AgreementsData
import pl.obsalix.rodo.dynamic.pref.BoardPref
import pl.obsalix.rodo.RodoSdk
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.AgreementsView.Companion.DEFAULT_STYLE

/**
 * Widget odpowiedzialny za obsługę zgód użytkownika
 */
class AgreementsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) : FrameLayout(context, attrs, defStyleAttr) {

    /** View binding to access elements */
    val binding = LayoutSignupAgreementsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // The binding is inflated with attachToParent set to false and then added here by hand;
        // the property initializer above runs before this block, so the binding already exists at
        // this point.
        addView(binding.root)

        // Without attributes, as when the view is created from code, the collapse button keeps the
        // visibility it has in the inflated layout.
        if(attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AgreementsView, defStyleAttr, 0)

            // first styleable attribute: whether the collapse button is shown
            if(typedArray.getBoolean(0, true)) {
                binding.btnCollapse.visibility = VISIBLE
            } else {
                binding.btnCollapse.visibility = View.GONE
                // Without a collapse button there is no way to expand the links later, so they are
                // shown in full from the start.
                binding.txtPolicyLinks.maxLines = Int.MAX_VALUE
            }

            // The TypedArray must be recycled once the attribute has been read.
            typedArray.recycle()
        }

        binding.checkBoxPolicy.setOnCheckedChangeListener {
            _, _ ->
            binding.agreementError.visibility = View.GONE
        }

        binding.policyText.setOnClickListener {
            if(binding.btnCollapse.visibility == View.VISIBLE) {
                // Tapping the policy text expands the links, but only while the collapse button is
                // still visible; after that the tap does nothing.
                binding.btnCollapse.callOnClick()
            }
        }

        binding.checkBoxNewsletter.setOnClickListener {
            if(!binding.checkBoxNewsletter.isChecked) {
                // Unchecking the newsletter also clears and locks the ad consent, so the ad
                // consent cannot stay checked without the newsletter.
                binding.checkBoxNewsletterAd.isChecked = false
                binding.checkBoxNewsletterAd.isEnabled = false
            } else {
                binding.checkBoxNewsletterAd.isEnabled = true
            }
        }

        // LinkMovementMethod makes the links inside these texts clickable.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.txtPolicyLinks.movementMethod = LinkMovementMethod.getInstance()

        val defaultKeywordsData = RodoSdk.rodoClient.getDefaultKeywordsData()
        val boardData = BoardPref.prefDynamicMessageData
        // Falls back to the defaults whenever the board data, its basic section or its keywords
        // are null.
        val keywordsData = boardData?.getBasic()?.getKeywords() ?: defaultKeywordsData
        binding.txtPolicyLinks.text = binding.txtPolicyLinks.resources.getString(
                R.string.sign_up_policy_1,
                keywordsData.getPolicyKw(),
                keywordsData.getTermsOfUseKw()
        )

        binding.btnCollapse.setOnClickListener {
            // Expanding is one-way: the button hides itself and nothing shows it again.
            binding.txtPolicyLinks.maxLines = Int.MAX_VALUE
            binding.btnCollapse.visibility = View.GONE
        }
    }

    /**
     * Built again from the checkbox states on every read, so it always shows the current choices.
     */
    val agreements: AgreementsData
            get() {
                return AgreementsData(
                        binding.checkBoxPolicy.isChecked,
                        binding.checkBoxNewsletter.isChecked,
                        adAgreement
                )
            }

    private val adAgreement: Boolean
        get() = when {
            // Checks the newsletter box itself, so a checked ad box never counts as consent when
            // the newsletter is unchecked.
            binding.checkBoxNewsletter.isChecked -> binding.checkBoxNewsletterAd.isChecked
            else -> false
        }

    companion object {
        /**
         * Zero means no default style attribute is used when the attributes are resolved.
         */
        const val DEFAULT_STYLE = 0
    }
}
