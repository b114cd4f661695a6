/*
 * A consent flow shown as a non-cancelable bottom sheet with accept and decline controls.
 * loadConsentDialog either saves a known choice at once or posts this controller's run to the main
 * thread. showConsentDialog builds and styles the sheet, and falls back to the stored status when
 * it cannot. A click disables the clicked control, dismisses the sheet and saves 1 for accept or 2
 * for decline.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.PaintDrawable
import android.os.Build
import android.text.Html
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velvovik.internal.services.AdSession
import com.velvovik.sdk.base.AppExecutors
import com.obdetra.daily20.R
import ads.ConsentHost

internal open class DialogConsentController(state: ConsentHost)
    : ConsentController(state), View.OnClickListener {

    /**
     * The sheet on screen, kept so that a new show or any result can dismiss it.
     */
    var mDialog: Dialog? = null

    companion object {
        @JvmStatic
        fun createBenefitView(
            context: Context,
            text: String,
            @DrawableRes iconRes: Int
        ): TextView {
            // The padding is 5 dp rounded to pixels: at density 2.0 it is 10.5, which truncates to
            // 10 px. The icon sits at the start edge, before the text in either layout direction.
            return TextView(context).apply {
                setText(text)
                setTextColor(Color.BLACK)
                val scale = resources.displayMetrics.density
                setCompoundDrawablePadding(
                    (5 * scale + 0.5f).toInt()
                )
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
        }
    }

    override fun loadConsentDialog(context: Context, isEU: Boolean) {
        // Outside the EU, consent mode 1 or an already set GDPR status skips the sheet and saves
        // that status, which also ends the flow.
        if (!isEU) {
            val consent = AdSession.privacy
            if (consent.consentMode == 1 || consent.gdprStatus != 0) {
                saveConsent(consent.gdprStatus)
                return
            }
        }

        // Otherwise run is posted to the main thread, where the sheet is shown once an activity is
        // available.
        AppExecutors.runOnMainThread(this)
    }

    override fun showConsentDialog(activity: Activity) {
        // Any earlier sheet is closed before a new one is built.
        mDialog?.dismiss()
        mDialog = null

        val consent = AdSession.privacy
        // The same check runs for EU users too, so a status set since loading ends the flow
        // without UI.
        if (consent.consentMode == 1 || consent.gdprStatus != 0) {
            onResult(consent.gdprStatus)
            return
        }

        // The reflective build is tried first. If it throws, the sheet is built directly with the
        // same settings, and if that fails too, the flow ends with the current status.
        val dialog: Dialog = try {
            ConsentDialogFactory.createBottomSheetDialog(activity)
        } catch (e: Throwable) {
            try {
                ConsentBottomSheetDialog(activity).apply {
                    setCancelable(false)
                    dismissWithAnimation = true
                    setContentView(R.layout.cas_consent_layout)
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Create GDPR dialog failed: " + e.javaClass.name, e)
                onResult(AdSession.privacy.gdprStatus)
                return
            }
        }

        // Styling or showing can throw as well; the flow then also ends with the current status,
        // and mDialog stays null.
        try {
            styleDialog(dialog, activity)
            dialog.show()
            mDialog = dialog
        } catch (e: Throwable) {
            Log.e("CAS.AI", "Create GDPR dialog failed: " + e.javaClass.name, e)
            onResult(AdSession.privacy.gdprStatus)
        }
    }

    override fun onResult(result: Int) {
        // The sheet is dismissed for every result, including negative ones that the base class
        // does not save.
        mDialog?.dismiss()
        super.onResult(result)
    }


    private fun styleDialog(dialog: Dialog, context: Context) {
        // The accent color comes from the theme's primary color attribute when it resolves,
        // otherwise from a fixed fallback. hasAttr also chooses between tinting the button and
        // painting a rounded background.
        val typedValue = TypedValue()
        val theme = context.theme
        val hasAttr = theme != null && theme
            .resolveAttribute(com.applovin.sdk.R.attr.colorPrimary, typedValue, true)
        val color = if (hasAttr) typedValue.data else Color.rgb(0x19, 0x76, 0xD2)

        dialog.findViewById<ImageView>(R.id.cas_consent_logo)?.apply {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        dialog.findViewById<TextView>(R.id.cas_consent_body)?.apply {
            // A missing or empty privacy policy URL falls back to a default link.
            val privacyPolicy = state.privacyPolicyUrl.let {
                if (it.isNullOrEmpty()) {
                    "https://privacy.example/policy.html"
                } else it
            }
            // The body names the app by its label, and the link it carries is made clickable
            // below.
            val html = context.packageManager
                .getApplicationLabel(context.applicationInfo).toString() +
                    " personalizes your advertising experience by " +
                    "showing you ads that our partners believe are more relevant " +
                    "and useful to you. Refer to our <a href=\"$privacyPolicy\">Privacy Policy</a> for details."
            // From API 24 the HTML is parsed with a flag; older versions use the deprecated
            // one-argument call.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(color)
        }

        dialog.findViewById<Button>(R.id.cas_consent_accept)?.apply {
            setOnClickListener(this@DialogConsentController)
            if (hasAttr) {
                backgroundTintList = ColorStateList.valueOf(color)
            } else {
                background = PaintDrawable(color).apply { setCornerRadius(100f) }
            }

            // The button text is white when the color's luminance is below 0.5. Before API 24,
            // luminance is a weighted sum of the channel fractions, so pure red gives 0.2126 and
            // white text.
            val isDark = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Color.luminance(color)
            } else {
                (Color.red(color) / 255.0 * 0.2126
                        + (Color.green(color) / 255.0 * 0.7152)
                        + (Color.blue(color) / 255.0 * 0.0722)).toFloat()
            } < 0.5f

            setTextColor(if (isDark) Color.WHITE else Color.BLACK)
        }

        dialog.findViewById<TextView>(R.id.cas_consent_decline)?.apply {
            setOnClickListener(this@DialogConsentController)
            // Under the CCPA regulation, the decline control uses the do-not-sell text.
            if (AdSession.privacy.regulation == "ccpa") {
                setText(resources.getText(R.string.cas_consent_do_not_sell))
            }
        }

        // Two fixed benefit lines are added, then a third about device information whose wording
        // depends on whether the regulation is CCPA.
        dialog.findViewById<LinearLayout>(R.id.cas_consent_agrees)?.apply {
            addView(createBenefitView(
                context,
                "You would like a personalized ad experience",
                R.drawable.cas_megaphone
            ))
            addView(createBenefitView(
                context,
                "You help to keep our content free for everyone",
                R.drawable.cas_heart
            ))

            if (AdSession.privacy.regulation == "ccpa") {
                addView(createBenefitView(
                    context,
                    "You authorize the sale or sharing of device information",
                    R.drawable.cas_file
                ))
            } else {
                addView(createBenefitView(
                    context,
                    "You authorize the store or access to device information",
                    R.drawable.cas_file
                ))
            }
        }
    }

    override fun onClick(view: View?) {
        val consent: Int

        // Clicks from views other than the accept and decline controls are ignored.
        when (view?.id) {
            R.id.cas_consent_accept -> consent = 1
            R.id.cas_consent_decline -> consent = 2
            else -> return
        }

        // Disabling the clicked control blocks a second result while the sheet closes.
        view!!.setEnabled(false)
        onResult(consent)
    }
}
