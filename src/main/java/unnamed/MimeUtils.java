package unnamed;

import java.net.URLConnection;

public class MimeUtils {

    /** The MIME type of a file, from its name's extension (any type when unknown). */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "*/*";
    }
}
