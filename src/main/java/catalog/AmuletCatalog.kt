/*
 * Holds the fixed list of Galladex amulets and answers ownership questions about them by id. Every
 * entry goes through one helper, which fills in the info label, info value and badge that all
 * entries share, so the entries differ only in id, category, title, description, image and file
 * name.
 */
package catalog

import com.obdetra.daily20.R
import model.Amulet
import model.Amulet.Category

/** The amulets of the Galladex. */
object AmuletCatalog {

    /**
     * Built once, on first use of the object. The ids run from 1 to 6, and an id outside them
     * matches nothing, so isAmulet(7) returns false.
     */
    val galladex: List<Amulet> = listOf(
        amulet(1, Category.WEIGHT, R.string.health_1_name, R.string.health_amulet_description, R.drawable.amulet_health, "health"),
        amulet(2, Category.LUCK, R.string.luck_amulet, R.string.luck_amulet_description, R.drawable.amulet_luck, "luck"),
        amulet(3, Category.MONEY, R.string.money_amulet, R.string.money_amulet_description, R.drawable.amulet_money, "money"),
        amulet(4, Category.MIND, R.string.mind_amulet, R.string.mind_amulet_description, R.drawable.amulet_mind, "mind"),
        amulet(5, Category.LOVE, R.string.love_amulet, R.string.love_amulet_description, R.drawable.amulet_love, "love"),
        amulet(6, Category.PROTECTION, R.string.protection_amulet, R.string.protection_amulet_description, R.drawable.amulet_protection, "protection"),
    )

    private fun amulet(id: Int, category: Category, title: Int, description: Int, image: Int, fileName: String) =
        Amulet(id, category, title, description, R.string.amulet_info_label, R.string.amulet_info_value, image, R.drawable.amulet_badge, fileName)

    /**
     * Returns the galladex list itself, not a copy.
     */
    fun all(): List<Amulet> = galladex

    /** True when the amulet is owned, so its own page opens instead of the product page. */
    fun isAmulet(id: Int): Boolean = galladex.firstOrNull { it.id == id }?.isPurchased == true

    /** An owned amulet's collection needs no quiz. */
    fun isCollectable(id: Int): Boolean = isAmulet(id)
}
