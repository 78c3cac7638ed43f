/*
 * Groups topic entries under a type name. Each MessageBean is either a type-only item, made with
 * the one-argument constructor, or a full topic carrying name, text, example, model and sampling
 * settings. MessageBean implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface, so
 * a multi-type adapter can pick its layout from getItemType. TopicBean stores and returns its list
 * as given, so changes made through either the caller or the bean show up in both.
 */
package free.chat.gpt.ai.chatbot.bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicBean {
    private String typeName;
    /**
     * Stored by reference from the constructor or setter. getMessageBeans returns this same list,
     * not a copy.
     */
    private List<MessageBean> messageBeans;

    public TopicBean(String typeName, List<MessageBean> messageBeans) {
        this.typeName = typeName;
        this.messageBeans = messageBeans;
    }


    public List<MessageBean> getMessageBeans() {
        return messageBeans;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setMessageBeans(List<MessageBean> messageBeans) {
        this.messageBeans = messageBeans;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Implements MultiItemEntity through getItemType. The two constructors fill disjoint sets of
     * fields.
     */
    public static class MessageBean implements MultiItemEntity {
        /**
         * Returned by getItemType. A bean built with the ten-argument constructor keeps itemType 0
         * unless setItemType is called, so all such beans report type 0.
         */
        private int itemType;
        private int id;
        private String topicName;
        private String topicDoc;
        private String topicEX;
        /**
         * Neither constructor sets leftIcon. It is 0 until setLeftIcon is called.
         */
        private int leftIcon;
        /**
         * temperature, max_tokens, top_p, frequency_penalty and presence_penalty are stored as
         * given, with no range checks. On a type-only bean they stay at 0 or 0.0.
         */
        private double temperature;
        private int max_tokens;
        private double top_p;
        private double frequency_penalty;
        private double presence_penalty;
        private String model;

        /**
         * Only itemType is set. id is 0 and every string, including model, is null, so callers
         * must not read topic data from a bean made this way.
         */
        public MessageBean(int itemType) {
            this.itemType = itemType;
        }

        public double getFrequency_penalty() {
            return frequency_penalty;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getLeftIcon() {
            return leftIcon;
        }

        public int getMax_tokens() {
            return max_tokens;
        }

        public String getModel() {
            return model;
        }

        public double getPresence_penalty() {
            return presence_penalty;
        }

        public double getTemperature() {
            return temperature;
        }

        public double getTop_p() {
            return top_p;
        }

        public String getTopicDoc() {
            return topicDoc;
        }

        public String getTopicEX() {
            return topicEX;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setFrequency_penalty(double frequency_penalty) {
            this.frequency_penalty = frequency_penalty;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
        }

        public void setMax_tokens(int max_tokens) {
            this.max_tokens = max_tokens;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPresence_penalty(double presence_penalty) {
            this.presence_penalty = presence_penalty;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        public void setTop_p(double top_p) {
            this.top_p = top_p;
        }

        public void setTopicDoc(String topicDoc) {
            this.topicDoc = topicDoc;
        }

        public void setTopicEX(String topicEX) {
            this.topicEX = topicEX;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        /**
         * Sets every field except itemType and leftIcon. Both stay 0, so a caller that needs
         * another item type or an icon must call the matching setter afterwards.
         */
        public MessageBean(int id, String topicName, String topicDoc, String topicEX, String model, double temperature, int max_tokens, double top_p, double frequency_penalty, double presence_penalty) {
            this.id = id;
            this.topicName = topicName;
            this.topicDoc = topicDoc;
            this.topicEX = topicEX;
            this.model = model;
            this.temperature = temperature;
            this.max_tokens = max_tokens;
            this.top_p = top_p;
            this.frequency_penalty = frequency_penalty;
            this.presence_penalty = presence_penalty;
        }
    }

}
