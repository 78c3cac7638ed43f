package unnamed;

/** An EventBus message: its type (an EventType or a MsgType) and, for some types, a value. */
public class MessageEvent<T> {

    public enum EventType {
        closeAllExceptMainActivity, AD_SHOW, VIP_STATUS, LOAD_BANNER, REMOVE_AD, SHOW_BANNER, REMOVE_ADS,
        SEND, NO_COINS, COINS_UPDATED, EVENT_IS_VIP, UPDATE_REMAINING, UPDATE_VIP, REFRESG_MESSAGE_NUM_TOP,
        REFRESG_VIP_CHANGE, REMAINING_NUM, VIP_CHANGED, FREE_NUM_CHANGED, VIP_STATE_CHANGED, REMAINING_COUNT,
        VIP_STATE
    }

    public enum MsgType {
        mData, mMsgRemainingNum, mMsgShowFreeDialog, mMsgPayVipSuccess, mMsgSelectedTabItem
    }

    private final Enum<?> type;
    private final T data;

    public MessageEvent(Enum<?> type) {
        this(type, null);
    }

    public MessageEvent(Enum<?> type, T data) {
        this.type = type;
        this.data = data;
    }

    public Enum<?> getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
