// Stands in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no registry
// serves: a rounded line at the bottom of the selected title, sliding with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private float xOffset;
    private Integer[] colors = {Color.WHITE};

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** Gap between the line's bottom and the view's bottom. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** Inset of the line from each side of its title. */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /** One colour per page, taken in turn. */
    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        Rect current = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        float bottom = getHeight() - yOffset;
        // The line always spans the title's edges less xOffset, like the library's default
        // MODE_MATCH_EDGE; this stub has no other mode.
        lineRect.set(current.left + xOffset + (next.left - current.left) * positionOffset, bottom - lineHeight,
                current.right - xOffset + (next.right - current.right) * positionOffset, bottom);
        // Uses the current page's colour alone, while MagicIndicator's LinePagerIndicator blends
        // it toward the next page's colour as positionOffset grows.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
