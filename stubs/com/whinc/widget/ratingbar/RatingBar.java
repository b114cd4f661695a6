// Stand-in for the whinc RatingBar view (not served here): shows count filled dots out of maxCount.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatingBar extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int maxCount = 5;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (16 * getResources().getDisplayMetrics().density));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, Math.min(count, maxCount));
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        setCount(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < maxCount; i++) {
            paint.setColor(i < count ? Color.rgb(255, 193, 7) : Color.GRAY);
            canvas.drawCircle(r + i * 3 * r, r, r, paint);
        }
    }
}
