package unnamed;

import com.bumptech.glide.request.target.Target;

/** Where a loaded image goes (Glide's Target). */
public class ImageTarget<R> {

    private final Target<R> target;

    public ImageTarget(Target<R> target) {
        this.target = target;
    }

    public Target<R> getTarget() {
        return target;
    }
}
