// Stands in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator), which no registry
// serves: a centred title in its text colour, in its clip colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        if (!selected) {
            super.setTextColor(color);
        }
    }

    public void setClipColor(int color) {
        clipColor = color;
        if (selected) {
            super.setTextColor(color);
        }
    }

    @Override
    public void onSelected() {
        selected = true;
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected() {
        selected = false;
        super.setTextColor(textColor);
    }
}
