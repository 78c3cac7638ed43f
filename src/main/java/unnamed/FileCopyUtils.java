/*
 * Copies a file byte by byte through an 8 KB buffer.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtils {

    /** Copies src to dst (made or overwritten); false when that failed. */
    public static boolean copy(String src, String dst) {
        // Try-with-resources closes both streams, even when an exception is thrown.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file. n can be less than the buffer size, so only
            // n bytes are written.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // Removes a partly written dst, so a failed copy leaves no truncated file.
            new File(dst).delete();
            return false;
        }
    }
}
