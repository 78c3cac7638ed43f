package unnamed;

/**
 * An ad slot: its AdMob unit, its key (the cache key in AdManager) and its format type. Type 2 is
 * the interstitial, whose failed loads fall back to "key_1", then "key_2". The units are AdMob's
 * published sample units.
 */
public enum AdPosition {
    BANNER_AD("banner", 0, "ca-app-pub-3940256099942544/9214589741"),
    NATIVE_AD("native", 1, "ca-app-pub-3940256099942544/1044960115"),
    INSERT_AD("insert", 2, "ca-app-pub-3940256099942544/1033173712"),
    INSERT_AD_1("insert_1", 2, "ca-app-pub-3940256099942544/1033173712"),
    INSERT_AD_2("insert_2", 2, "ca-app-pub-3940256099942544/1033173712"),
    REWARD_AD("reward", 3, "ca-app-pub-3940256099942544/5224354917"),
    REWARD_INSERT_AD("reward_insert", 4, "ca-app-pub-3940256099942544/5354046379"),
    OPEN_SPLASH("open_splash", 5, "ca-app-pub-3940256099942544/9257395921");

    private final String key;
    private final int type;
    private final String adUnitId;

    AdPosition(String key, int type, String adUnitId) {
        this.key = key;
        this.type = type;
        this.adUnitId = adUnitId;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The slot with this key, or null. */
    public static AdPosition fromKey(String key) {
        for (AdPosition position : values()) {
            if (position.key.equals(key)) {
                return position;
            }
        }
        return null;
    }
}
