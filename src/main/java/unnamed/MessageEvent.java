package unnamed;

/** An EventBus message: its type (an EventType or a MsgType) and, for some types, a value. */
public class MessageEvent<T> {

    public enum EventType {
        closeAllExceptMainActivity, AD_SHOW, VIP_STATUS, SHOW_BANNER,
        SEND, NO_COINS, COINS_UPDATED, EVENT_IS_VIP, UPDATE_REMAINING, REFRESG_MESSAGE_NUM_TOP, FREE_NUM_CHANGED, REMAINING_COUNT
    }

    public enum MsgType {
        mData, mMsgRemainingNum, mMsgShowFreeDialog, mMsgSelectedTabItem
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
