package com.obdetra.daily20.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.WidgetDealBinding

/** One deal box of the paywall; the product id is kept in its tag. A tap checks it. */
class DealWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach true, so the layout's views become children of this frame.
     */
    private val binding = WidgetDealBinding.inflate(LayoutInflater.from(context), this, true)
    private var checkedListener: (() -> Unit)? = null

    /** A checked box shows as selected. */
    var isChecked = false
        set(value) {
            field = value
            // The selected state lets the layout's selector drawables show the box as checked.
            isSelected = value
        }

    init {
        setOnClickListener {
            // A tap only checks; nothing here unchecks a box, so the other boxes are not changed
            // by this view.
            isChecked = true
            checkedListener?.invoke()
        }
    }

    fun setCheckedListener(listener: () -> Unit) {
        checkedListener = listener
    }

    /** The ticket (hidden when null), period, price and details lines. */
    fun setTitle(title: String?, subTitle: String?, boldTitle: String?, smallTitle: String?) {
        // Only the ticket line hides when its text is null; the other lines stay visible with
        // empty text.
        binding.root.findViewById<TextView>(R.id.ticket_text_view).apply {
            text = title
            isVisible = title != null
        }
        binding.root.findViewById<TextView>(R.id.period_text_view).text = subTitle
        binding.root.findViewById<TextView>(R.id.price_text_view).text = boldTitle
        binding.root.findViewById<TextView>(R.id.details_text_view).text = smallTitle
    }
}
