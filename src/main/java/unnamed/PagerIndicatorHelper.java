/*
 * Passes each of the pager's scroll offsets, page selections and scroll-state changes to the
 * indicator unchanged, so the indicator tracks the pager while the user drags.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Makes a MagicIndicator follow a ViewPager's scrolling and page selection. */
public class PagerIndicatorHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Each call adds one more listener and none is removed, so binding the same pair twice
        // delivers every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
