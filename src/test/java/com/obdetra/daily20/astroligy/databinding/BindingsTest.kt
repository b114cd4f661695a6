/*
 * Inflates the dashboard's view binding and checks that its fields, including those of included
 * layouts, point at the right views. It also checks that binding an unrelated layout fails with
 * the missing id named.
 */
package com.obdetra.daily20.astroligy.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.obdetra.daily20.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme lets themed attributes in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutWithIncludesBindsEveryView() {
        val parent = FrameLayout(context)
        val binding = FragmentDashboardBinding.inflate(inflater, parent, true)
        // Attaching to the empty parent makes the binding's root its first child.
        assertSame(binding.root, parent.getChildAt(0))
        assertEquals(R.id.cookie, binding.cookieButton.id)
        // Included layouts appear as nested bindings, reached through their own fields.
        assertEquals(R.id.sign_rating, binding.signbar.signRating.id)
        assertEquals(R.id.horoscope, binding.horoscope.root.id)
    }

    @Test
    fun missingViewIsNamed() {
        val wrong = inflater.inflate(R.layout.fragment_onboarding_name, null)
        val error = runCatching { FragmentDashboardBinding.bind(wrong) }.exceptionOrNull()
        // The message gives the id's full resource name, package included.
        assertEquals("Missing required view with ID: com.obdetra.daily20:id/galladex_card", error?.message)
    }
}
