package free.chat.gpt.ai.chatbot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chatHistory")
public class ChatHistoryBean implements Parcelable {
    /**
     * The key is a boxed Long so a new record can carry null, which Room treats as not set on
     * insert and replaces with a generated value.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    @ColumnInfo
    private String msgJson;
    @ColumnInfo
    private long chatTime;
    @ColumnInfo
    private int aiType;
    @ColumnInfo
    private int topicId;

    /**
     * Leaves id null, so a bean made here gets its key only when Room inserts it.
     */
    public ChatHistoryBean(String msgJson, long chatTime, int aiType, int topicId) {
        this.msgJson = msgJson;
        this.chatTime = chatTime;
        this.aiType = aiType;
        this.topicId = topicId;
    }

    public int getAiType() {
        return aiType;
    }

    public long getChatTime() {
        return chatTime;
    }

    public Long getId() {
        return id;
    }

    public String getMsgJson() {
        return msgJson;
    }

    public int getTopicId() {
        return topicId;
    }

    public void readFromParcel(Parcel reply) {
        // readValue with the Long class loader reads back the tagged value from writeValue, so a
        // null id survives the round trip. The read order must stay identical to writeToParcel.
        id = (Long) reply.readValue(Long.class.getClassLoader());
        msgJson = reply.readString();
        chatTime = reply.readLong();
        aiType = reply.readInt();
        topicId = reply.readInt();
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgJson(String msgJson) {
        this.msgJson = msgJson;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because id may be null, and writeLong would fail
        // unboxing a null Long.
        dest.writeValue(id);
        dest.writeString(msgJson);
        dest.writeLong(chatTime);
        dest.writeInt(aiType);
        dest.writeInt(topicId);
    }

    public static final Parcelable.Creator<ChatHistoryBean> CREATOR = new Parcelable.Creator<ChatHistoryBean>() {
        public ChatHistoryBean createFromParcel(Parcel source) {
            return new ChatHistoryBean(source);
        }

        public ChatHistoryBean[] newArray(int size) {
            return new ChatHistoryBean[size];
        }
    };

    /**
     * Used by CREATOR, reading fields from the parcel's current position.
     */
    public ChatHistoryBean(Parcel source) {
        readFromParcel(source);
    }
}
