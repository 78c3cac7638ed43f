package unnamed;

import com.imuxuan.floatingview.MagnetViewListener;

/** Told when the floating view of FloatWindowManager is tapped. */
public interface FloatViewListener extends MagnetViewListener {
}
