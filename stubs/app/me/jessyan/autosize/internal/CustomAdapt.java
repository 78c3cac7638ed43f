// Stands in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize), which no registry serves: an activity
// implementing it is adapted to its own size in dp, along the width or the height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
