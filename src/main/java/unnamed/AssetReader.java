/*
 * Opens the asset through AppContextHolder.context, which AppInitializer.init must have set first,
 * and copies it in 8 KB chunks.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a file of the app's assets as UTF-8 text. */
public class AssetReader {

    public static String read(String assetName) throws IOException {
        try (InputStream in = AppContextHolder.context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the whole copy keeps UTF-8 characters that straddle chunk
            // boundaries intact.
            return out.toString("UTF-8");
        }
    }
}
