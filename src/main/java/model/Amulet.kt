package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdetra.daily20.R

/** An amulet of the Galladex: its texts, its art, its wallpaper file in storage and whether it is owned. */
class Amulet(
    val id: Int,
    val category: Category,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val infoLabel: Int,
    @StringRes val infoValue: Int,
    @DrawableRes val imageRes: Int,
    @DrawableRes val badgeRes: Int,
    /** The wallpaper's name in storage, "galladex/<fileName>.png". */
    val fileName: String,
    var isPurchased: Boolean = false,
) {
    /**
     * feature, titleRes and descriptionRes are other names for category, title and description.
     */
    val feature: Feature get() = category
    val titleRes: Int get() = title
    val descriptionRes: Int get() = description

    enum class Category(@StringRes val titleRes: Int) {
        /**
         * WEIGHT is shown with the health category title.
         */
        WEIGHT(R.string.category_health),
        LUCK(R.string.category_luck),
        MONEY(R.string.category_money),
        MIND(R.string.category_mind),
        LOVE(R.string.category_love),
        PROTECTION(R.string.category_protection);

        /**
         * Always the same string as titleRes.
         */
        val nameRes: Int get() = titleRes
    }
}
