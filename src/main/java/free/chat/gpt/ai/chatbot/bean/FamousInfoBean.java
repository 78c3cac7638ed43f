/*
 * Holds a name, a short text and a longer detail string, all set together by the only constructor
 * and changeable through setters.
 */
package free.chat.gpt.ai.chatbot.bean;

public class FamousInfoBean {
    private String name;
    private String doc;
    private String detail;

    public FamousInfoBean(String name, String doc, String detail) {
        this.name = name;
        this.doc = doc;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }


    public String getDoc() {
        return doc;
    }

    public String getName() {
        return name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
