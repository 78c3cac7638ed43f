/*
 * Hosts two list tabs in a ViewPager under a MagicIndicator title bar, and shows or removes a
 * banner ad in fl_top in response to EventBus messages. initView registers for events and fills
 * the parallel titles and fragments lists. It then hands them to a ViewPageAdapter and calls
 * setupIndicator, whose navigator reads the same titles for its count and labels. onEvent shows
 * the banner when a tab-selection message carries 4 and AppConfig.isVip is false, and destroys it
 * on a VIP event. onDestroy ends the event registration.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.DisplayUtil;
import unnamed.MessageEvent;
import unnamed.PagerIndicatorHelper;

public class FamousListFragment extends BaseFragment {

    @BindView(R.id.famous_mi)
    public MagicIndicator famous_mi;

    @BindView(R.id.viewpage2)
    public ViewPager viewpage2;
    /**
     * Paired with titles by index: index 0 is FamousFragment with famous_text01, and index 1 is
     * FamousAnimFragment with famous_text02.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ViewPageAdapter pagerAdapter;

    @BindView(R.id.fl_top)
    public FrameLayout fl_top;

    public static FamousListFragment newInstance() {
        return new FamousListFragment();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_famous_list;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Registration happens here, not through useEventBus, which returns false. The unregister
        // in onDestroy is its pair. Because the subscriber is sticky, an mMsgSelectedTabItem posted
        // earlier is delivered as soon as this runs.
        EventBus.getDefault().register(this);

        titles.add(getString(R.string.famous_text01));
        titles.add(getString(R.string.famous_text02));

        fragments.add(FamousFragment.newInstance());
        fragments.add(FamousAnimFragment.newInstance());

        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
        viewpage2.setAdapter(pagerAdapter);
        viewpage2.setCurrentItem(0);

        // Runs last because the navigator reads titles and binds to viewpage2, so both must be
        // filled and adapted first.
        setupIndicator();
    }

    public final void setupIndicator() {
        famous_mi.setBackgroundResource(R.drawable.famous_top_bg);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, so a new page needs both a title and a fragment to
                // stay in step with the pager.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.safevpn_common_navigator_height);
                float space = DisplayUtil.dpToPx(context, 3.0);
                // The line fills the navigator height minus the padding on both sides
                float lineHeight = navigatorHeight - space * 2;
                // Worked example: if the navigator is 40px tall and space is 6px (3dp at density
                // 2), the line is 40 - 12 = 28px tall and its corner radius is 14px, so its ends
                // are fully rounded.
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                // The same space is used for both offsets, insetting the pill evenly inside its
                // tab.
                indicator.setYOffset(space);
                indicator.setXOffset(space);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(position));
                // Text outside the white pill uses this pale color, and the part over it uses the
                // blue clip color. The selected title therefore reads blue on white as the pill
                // slides.
                titleView.setTextColor(Color.parseColor("#FFA9BBD3"));
                titleView.setClipColor(Color.parseColor("#FF0B76FD"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final, so each title's listener keeps its own page index.
                        viewpage2.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        famous_mi.setNavigator(commonNavigator);
        // Called after setNavigator, so the indicator already has its navigator when it is bound
        // to the pager.
        PagerIndicatorHelper.bind(famous_mi, viewpage2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView; without it the bus would keep referencing this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread, which the view and banner calls below need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.MsgType.mMsgSelectedTabItem) {
            // The payload must be an Integer; any other type, or null, makes this cast throw.
            int tag = (int) messageEvent.getData();
            // Only the value 4 shows the banner; other tab values are ignored.
            if (tag == 4) {
                if (!AppConfig.isVip) {
                    // The banner goes into fl_top, where the VIP branch later expects it as the
                    // first child.
                    AdManager.getInstance(mContext).showBannerAd((Activity) mContext, fl_top);
                }
            }
        } else if (messageEvent.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            // The catch covers an empty fl_top or a first child that is not an AdView. In either
            // case the cast or destroy call throws, the trace is printed and the views are left as
            // they were.
            try {
                if (AppConfig.isVip && fl_top != null) {
                    ((AdView) fl_top.getChildAt(0)).destroy();
                    fl_top.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
