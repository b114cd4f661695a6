/*
 * Shows a short toast; requireContext throws if the fragment is detached.
 */
package util

import android.widget.Toast
import androidx.fragment.app.Fragment

fun showToast(fragment: Fragment, text: String) = Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
