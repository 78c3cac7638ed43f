package unnamed;

/**
 * App-wide flags and the preference keys. A key known under several names is one constant, the
 * other names standing for it, so what one screen writes the others read.
 */
public class AppConfig {

    // ---- state ----
    public static boolean isVip;
    /** No ads at all (AdManager). */
    public static boolean adFree;
    /** No interstitials on topic taps, no top banner (ChatFragment). */
    public static boolean isRestricted;
    public static int interstitialShowCount;
    /** Free messages a watched rewarded ad gives; the server's video_num replaces it. */
    public static int REWARD_MSG_NUM = 3;
    /** Free messages when the server's count cannot be had. */
    public static final int DEFAULT_FREE_MSG_NUM = 5;

    // ---- free messages left: one count under every screen's name ----
    public static final String KEY_REMAINING_MSG_NUM = "remaining_msg_num";
    public static final String KEY_REMAINING_COUNT = KEY_REMAINING_MSG_NUM;
    public static final String KEY_FREE_MSG_NUM = KEY_REMAINING_MSG_NUM;
    public static final String FREE_CHAT_NUM = KEY_REMAINING_MSG_NUM;
    public static final String FREE_NUM = KEY_REMAINING_MSG_NUM;
    public static final String remainingCountKey = KEY_REMAINING_MSG_NUM;
    public static final String COIN_KEY = "coins";

    // ---- start and home ----
    /** True until Home has opened once: the first start shows the first-open pay screen. */
    public static final String KEY_IS_FIRST_OPEN = "is_first_open";
    public static final String KEY_HOME_PENDING = "home_pending";
    public static final String KEY_FIRST_IN_HOME = "first_in_home";
    /** The splash's "first launch" event is logged once. */
    public static final String KEY_FIRST_IN_LOAD = "first_in_load";
    /** Daily counters, zeroed on the first start of a day. */
    public static final String KEY_DAY_COUNT_B = "day_count_b";
    public static final String KEY_DAY_COUNT_C = "day_count_c";
    /** True on the first start of a day: the splash waits for the app-open ad. */
    public static final String KEY_DAY_FIRST_START = "day_first_start";
    public static final String KEY_SHOW_FLOAT_COUNTDOWN = "show_float_countdown";
    /** End of the 24 h limited offer: Home's float and PayVipActivityLimit count down to it. */
    public static final String KEY_COUNTDOWN_END_TIME = "countdown_end_time";
    public static final String KEY_LIMIT_END_TIME = KEY_COUNTDOWN_END_TIME;
    /** When the last interstitial closed; 0 lets the next one show at once. */
    public static final String lastInterstitialTimeKey = "last_interstitial_time";
    public static final String lastShowTimeKey = lastInterstitialTimeKey;
    public static final String SAVED_TIME = lastInterstitialTimeKey;

    // ---- famous personas ----
    public static final String KEY_FAMOUS_NAME = "famous_name";
    public static final String FAMOUS_NAME = KEY_FAMOUS_NAME;
    public static final String KEY_FAMOUS_IMG = "famous_img";
    public static final String FAMOUS_IMG = KEY_FAMOUS_IMG;

    // ---- rating prompt ----
    public static final String KEY_RATE_PROMPT_SHOWN = "rate_prompt_shown";
    public static final String KEY_RATE_SHOWN = KEY_RATE_PROMPT_SHOWN;
    public static final String FIRST_RATE_SHOWN = KEY_RATE_PROMPT_SHOWN;
    /** The user said they like the app (GoStarDialog): asked again 3 days after KEY_GO_STAR_TIME. */
    public static final String KEY_IS_HAPPY = "is_happy";
    public static final String KEY_RATE_FLAG = KEY_IS_HAPPY;
    public static final String KEY_RATE_AGAIN = KEY_IS_HAPPY;
    public static final String REST_VERSION = KEY_IS_HAPPY;
    public static final String KEY_GO_STAR_TIME = "go_star_time";
    public static final String KEY_RATE_FLAG_TIME = KEY_GO_STAR_TIME;
    public static final String KEY_LAST_RATE_TIME = KEY_GO_STAR_TIME;
    public static final String REST_VERSION_TIME = KEY_GO_STAR_TIME;
    /** Less than five stars sends the user to feedback: asked again 7 days later. */
    public static final String KEY_LAST_FEEDBACK_TIME = "last_feedback_time";
    public static final String KEY_RATE_PROMPT_TIME = KEY_LAST_FEEDBACK_TIME;
    public static final String KEY_FIRST_LAUNCH_TIME = KEY_LAST_FEEDBACK_TIME;
    public static final String RATE_TIME = KEY_LAST_FEEDBACK_TIME;
    public static final String KEY_RATED = "rated";

    // ---- prices cached by the pay screens ----
    public static final String KEY_WEEK_PRICE = "week_price";
    public static final String KEY_MONTH_PRICE = "month_price";
    public static final String KEY_YEAR_PRICE = "year_price";
    /** level_02, the free-trial week of PayVipActivity02. */
    public static final String KEY_FREE_PRICE = "free_price";
    /** level_01, the free-trial week of PayVipActivity and PayVipActivity03. */
    public static final String KEY_LEVEL_PRICE = "level_price";
    /** vip_1, the one-time purchase (the retention and limited offers). */
    public static final String KEY_VIP_PRICE = "vip_price";
    public static final String KEY_INAPP_PRICE = KEY_VIP_PRICE;
    public static final String KEY_LIMIT_PRICE = KEY_VIP_PRICE;
    public static final String KEY_SUB_PRICE = KEY_VIP_PRICE;
    public static final String KEY_VIP_CURRENCY = "vip_currency";
    public static final String KEY_INAPP_CURRENCY = KEY_VIP_CURRENCY;
    public static final String KEY_LIMIT_CURRENCY = KEY_VIP_CURRENCY;
    public static final String KEY_VIP_PRICE_MICROS = "vip_price_micros";
    public static final String KEY_INAPP_PRICE_MICROS = KEY_VIP_PRICE_MICROS;
    public static final String KEY_LIMIT_PRICE_MICROS = KEY_VIP_PRICE_MICROS;
    public static final String KEY_FIRST_IN_FREE_SUB = "first_in_free_sub";
    public static final String KEY_FIRST_FREE_SUB_HOME = "first_free_sub_home";
    public static final String KEY_FIRST_FREE_SUB_GO_HOME = "first_free_sub_go_home";

    // ---- settings ----
    public static final String ROBOT_INDEX = "robot_index";
}
