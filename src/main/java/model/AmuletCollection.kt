package model

import androidx.annotation.ArrayRes
import catalog.AmuletCatalog
import com.obdetra.daily20.R

/** A collection of the Galladex: the quiz that unlocks it and its amulet. Its name is kept once its quiz is done. */
enum class AmuletCollection(@ArrayRes val questions: Int, amuletId: Int) {
    HEALTH(R.array.quiz_health, 1),
    LUCK(R.array.quiz_luck, 2),
    MONEY(R.array.quiz_money, 3),
    MIND(R.array.quiz_mind, 4),
    LOVE(R.array.quiz_love, 5),
    PROTECTION(R.array.quiz_protection, 6);

    /**
     * Looked up once, when the enum is first used. A missing id makes first() throw, so the enum
     * fails to initialize.
     */
    val amulet: Amulet = AmuletCatalog.galladex.first { it.id == amuletId }

    /** The collection goes by its amulet's id, which is what the dashboard hands to the quiz. */
    val id: Int get() = amulet.id
}
