package app.galladex

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import catalog.AmuletCatalog
import data.AmuletRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.AmuletCollection

/**
 * Turns a click on a collection into one of two one-shot statuses: collectionStatus when it is
 * completed or collectable, unlockStatus otherwise.
 */
class GalladexDashboardViewModel(
    repository: AmuletRepository,
) : BaseViewModel(repository) {

    /**
     * Holds an amulet id once a click ends in the locked branch; null until then.
     */
    val unlockStatus = MutableStateFlow<Int?>(null)
    val unlockStatusFlow = unlockStatus.asStateFlow()
    val collectionStatus = MutableStateFlow<Int?>(null)
    val collectionStatusFlow = collectionStatus.asStateFlow()

    fun onCollectionClicked(amuletCollection: AmuletCollection) {
        viewModelScope.launch(Dispatchers.Default) {
            val completedCollections = repository.getStringSet("amulet_collection_quiz_completion")
            // Comparing with true treats a missing stored set as not completed.
            if (completedCollections?.contains(amuletCollection.name) == true) {
                collectionStatus.value = amuletCollection.amulet.id
            } else if (AmuletCatalog.isCollectable(amuletCollection.amulet.id)) {
                // Mark this collection as completed in the stored set
                viewModelScope.launch(Dispatchers.Default) {
                    // A missing stored set counts as empty, so the first completion starts a new
                    // set instead of failing. One click's read and write run at a time, so none is
                    // lost to another's.
                    synchronized(repository) {
                        val updated = repository.getStringSet("amulet_collection_quiz_completion")?.toMutableSet()
                            ?: mutableSetOf()
                        updated.add(amuletCollection.name)
                        put("amulet_collection_quiz_completion", updated)
                    }
                }
                collectionStatus.value = amuletCollection.amulet.id
            } else {
                unlockStatus.value = amuletCollection.amulet.id
            }
        }
    }
}
