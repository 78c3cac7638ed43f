/*
 * Holds one language option: a display name, a code, a text string, a selection flag and an int
 * flagIcon. The four-argument constructor leaves flagIcon at 0, and the five-argument one sets it.
 * isSelect can be flipped after construction so a list of these can mark the current choice.
 */
package free.chat.gpt.ai.chatbot.bean;

public class LangBean {
    private String lang;
    private String langCode;
    private String langText;
    /**
     * Each bean holds its own flag. Nothing here clears the flag on other beans, so code that
     * allows a single selection must unset the others itself.
     */
    private boolean isSelect;
    /**
     * 0 unless the five-argument constructor or setFlagIcon provides a value.
     */
    private int flagIcon;


    public LangBean(String lang, String langCode, String langText, boolean isSelect) {
        this.lang = lang;
        this.langCode = langCode;
        this.langText = langText;
        this.isSelect = isSelect;
    }

    public int getFlagIcon() {
        return flagIcon;
    }

    public String getLang() {
        return lang;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLangText() {
        return langText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFlagIcon(int flagIcon) {
        this.flagIcon = flagIcon;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLangText(String langText) {
        this.langText = langText;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public LangBean(String lang, String langCode, String langText, boolean isSelect, int flagIcon) {
        this.lang = lang;
        this.langCode = langCode;
        this.langText = langText;
        this.isSelect = isSelect;
        this.flagIcon = flagIcon;
    }
}
