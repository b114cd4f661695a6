/*
 * A ViewModel base that keeps the repository for subclasses and writes string sets through it.
 */
package base

import androidx.lifecycle.ViewModel
import data.AmuletRepository

open class BaseViewModel(protected val repository: AmuletRepository) : ViewModel() {

    fun put(key: String, value: Set<String>) = repository.putStringSet(key, value)
}
