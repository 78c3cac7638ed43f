/*
 * Holds one entry of a named person with descriptive text and two int values, img and rightBg,
 * plus getters and setters. The three-argument constructor leaves rightBg at 0, and the
 * four-argument one sets it.
 */
package free.chat.gpt.ai.chatbot.bean;

public class FamousBean {
    private String name;
    private String doc;
    private int img;
    /**
     * Stays 0 unless the four-argument constructor or setRightBg sets it, so readers should treat
     * 0 as unset.
     */
    private int rightBg;

    public FamousBean(String name, String doc, int img) {
        this.name = name;
        this.doc = doc;
        this.img = img;
    }


    public String getDoc() {
        return doc;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getRightBg() {
        return rightBg;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightBg(int rightBg) {
        this.rightBg = rightBg;
    }

    public FamousBean(String name, String doc, int img, int rightBg) {
        this.name = name;
        this.doc = doc;
        this.img = img;
        this.rightBg = rightBg;
    }
}
