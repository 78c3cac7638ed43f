package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/** Why an image load failed (Glide's GlideException is the cause). */
public class LoadException extends Exception {

    public LoadException(GlideException cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
