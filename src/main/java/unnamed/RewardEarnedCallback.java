package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.orhanobut.logger.Logger;

/** A rewarded ad's reward listener under AdManager's name; the tag names the ad kind in the log. */
public abstract class RewardEarnedCallback implements OnUserEarnedRewardListener {
    private final String tag;

    public RewardEarnedCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Logger.d(tag + " reward earned");
        onRewardEarned(rewardItem);
    }

    public abstract void onRewardEarned(RewardItem rewardItem);
}
