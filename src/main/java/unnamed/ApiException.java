package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * What the server said: an answer (code 200) or a failed request (the HTTP status, or -1 when no
 * answer came). getData() is the answer's JSON as a JsonElement, or null when it had none.
 */
public class ApiException extends Exception {

    private final int code;
    private final Object data;

    public ApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    /** An answer of the server: its body, parsed as JSON. */
    public ApiException(String body) {
        this(200, body, parse(body));
    }

    public int getCode() {
        return code;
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
