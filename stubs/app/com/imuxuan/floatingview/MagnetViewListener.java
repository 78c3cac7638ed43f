// Stands in for FloatingView's MagnetViewListener (com.imuxuan:floatingview), which no registry serves.
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    /** The floating view was tapped (not dragged). */
    void onClick(FloatingMagnetView magnetView);
}
