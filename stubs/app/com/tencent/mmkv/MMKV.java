// Stands in for MMKV (com.tencent:mmkv): its native library cannot load on the JVM. Only initialize(Context)
// is called; it makes the storage root directory and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
