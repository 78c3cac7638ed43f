package free.chat.gpt.ai.chatbot.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Types its text in one character at a time ("typing" an answer), then calls the finish listener.
 */
public class FadeInTextView extends AppCompatTextView {

    public interface OnFadeFinishListener {
        void onFadeFinish();
    }

    public static final long CHAR_DELAY = 30;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public String fadeText = "";
    public int shown;
    public OnFadeFinishListener listener;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            shown = Math.min(shown + 1, fadeText.length());
            setText(fadeText.substring(0, shown));
            if (shown < fadeText.length()) {
                handler.postDelayed(this, CHAR_DELAY);
            } else if (listener != null) {
                listener.onFadeFinish();
            }
        }
    };

    public FadeInTextView(Context context) {
        super(context);
    }

    public FadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FadeInTextView setFadeText(String text) {
        stopFadeIn();
        fadeText = text == null ? "" : text;
        return this;
    }

    /** Starts from an empty text; the listener set after this call still hears the end. */
    public FadeInTextView startFadeIn() {
        stopFadeIn();
        shown = 0;
        setText("");
        handler.post(step);
        return this;
    }

    public void setOnFadeFinishListener(OnFadeFinishListener listener) {
        this.listener = listener;
    }

    /** Stops typing where it is; the finish listener is not called. */
    public void stopFadeIn() {
        handler.removeCallbacks(step);
    }
}
