/*
 * Draws five equal cells across the view's width, each holding a circle that is amber when its
 * index is below the rating and light grey otherwise. Lifting a finger maps its x position to a
 * cell, stores that rating, redraws and tells the listener.
 */
package free.chat.gpt.ai.chatbot.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar: a tap sets the rating to the star under the finger (1 to 5) and reports it.
 */
public class RatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // The radius is 40% of the smaller of cell width and view height, so each circle fits
        // inside its cell with a margin.
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STARS; i++) {
            // With rating 3, stars 0, 1 and 2 are coloured.
            paint.setColor(i < rating ? Color.rgb(0xFB, 0xC0, 0x2D) : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width before layout is skipped, which avoids dividing by zero.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Example: width 500 and x 230 give 230 * 5 / 500 = 2.3, which rounds up to 3. An x of
            // 0 or past the width is clamped to 1 or 5.
            float star = (float) Math.ceil(event.getX() * STARS / getWidth());
            rating = Math.max(1, Math.min(STARS, star));
            invalidate();
            if (listener != null) {
                listener.onRatingChange(rating);
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture here so the
        // ACTION_UP arrives.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
