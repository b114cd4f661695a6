package helpers

import android.widget.Toast
import androidx.fragment.app.Fragment

object AmuletTextFormatter {
    @JvmStatic
    fun showMessage(fragment: Fragment, text: String) = Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
}
