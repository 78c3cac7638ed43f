package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * What the server said: an answer or a failed request. getData() is the answer's JSON as a
 * JsonElement, or null when it had none.
 */
public class ApiException extends Exception {

    private final Object data;

    public ApiException(String message, Object data) {
        super(message);
        this.data = data;
    }

    /** An answer of the server: its body, parsed as JSON. */
    public ApiException(String body) {
        this(body, parse(body));
    }

    public Object getData() {
        return data;
    }

    /** The body as JSON, or null when it is empty or not JSON. */
    static JsonElement parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonNull() ? null : json;
        } catch (RuntimeException notJson) {
            return null;
        }
    }
}
