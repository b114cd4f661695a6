package viewmodel

import base.BaseViewModel
import data.AmuletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import model.AmuletCollection
import java.util.LinkedList
import java.util.Queue

/** A collection's quiz: one question at a time; after the last answer the collection counts as done. */
class AmuletsQuizViewModel(repository: AmuletRepository) : BaseViewModel(repository) {

    var collectionId: Int? = null
    val questionQueue: Queue<String> = LinkedList()

    val mutableQuestionNumber = MutableStateFlow<Pair<Int, Int>?>(null)
    val questionNumber: Flow<Pair<Int, Int>?> = mutableQuestionNumber

    private val mutableProgress = MutableStateFlow<Int?>(null)
    val progress: Flow<Int?> = mutableProgress

    val mutableCurrentQuestion = MutableStateFlow<String?>(null)
    val currentQuestion: Flow<String?> = mutableCurrentQuestion

    val mutableAmuletName = MutableStateFlow<Int?>(null)
    val amuletName: Flow<Int?> = mutableAmuletName

    val mutableAmuletId = MutableStateFlow<Int?>(null)
    val amuletId: Flow<Int?> = mutableAmuletId

    /** The share of the quiz reached, in percent, by the question shown. */
    fun updateProgress() {
        // Nothing happens until a question number has been set.
        val (number, total) = mutableQuestionNumber.value ?: return
        // Integer percent, rounded down: question 2 of 3 gives 66. A total of 0 throws
        // ArithmeticException.
        mutableProgress.value = number * 100 / total
    }

    /** Any answer moves on to the next question. */
    fun answer() {
        // poll returns null on an empty queue, which ends the quiz instead of throwing.
        val next = questionQueue.poll()
        if (next != null) {
            // Counts up only while questions remain, so the number stops at the last one; it stays
            // null if never set.
            mutableQuestionNumber.value = mutableQuestionNumber.value?.let { it.copy(first = it.first + 1) }
            updateProgress()
        }
        // Null here means no question is left, which onQuestionChanged acts on.
        mutableCurrentQuestion.value = next
        onQuestionChanged()
    }

    /** With no question left, the collection is marked done and its amulet is offered. */
    fun onQuestionChanged() {
        if (mutableCurrentQuestion.value != null) return
        // An unset or unknown collectionId marks nothing done.
        val collection = AmuletCollection.values().firstOrNull { it.id == collectionId } ?: return
        // Set addition keeps each collection name once, however often its quiz is finished.
        put(KEY_COMPLETED, repository.getStringSet(KEY_COMPLETED).orEmpty() + collection.name)
        mutableAmuletId.value = collection.amulet.id
    }

    private companion object {
        const val KEY_COMPLETED = "amulet_collection_quiz_completion"
    }
}
