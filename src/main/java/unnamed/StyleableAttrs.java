package unnamed;

import free.chat.gpt.ai.chatbot.R;

/** The native ad views' styleable attributes (index 0: adType). */
public class StyleableAttrs {
    public static final int[] AppNativeAdView = R.styleable.AppNativeAdView;
}
