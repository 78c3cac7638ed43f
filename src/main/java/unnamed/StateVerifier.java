package unnamed;

/**
 * Records whether a pooled object is recycled: FactoryPools marks it on acquire and release.
 */
public class StateVerifier {
    private volatile boolean isRecycled;

    public void setRecycled(boolean isRecycled) {
        this.isRecycled = isRecycled;
    }

    public boolean isRecycled() {
        return isRecycled;
    }
}
