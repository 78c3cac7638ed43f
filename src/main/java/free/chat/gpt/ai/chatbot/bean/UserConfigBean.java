/*
 * Holds a user configuration response as an int error_code, a message string and a nested
 * DataBean. DataBean keeps the account values mostly as strings: id, vip, status, times, phoneId,
 * country, version and total_requests. video_num and requests are ints. No method here checks
 * error_code or data before use, so data stays null until setData or whatever fills the bean
 * provides it.
 */
package free.chat.gpt.ai.chatbot.bean;

public class UserConfigBean {
    /**
     * An int that defaults to 0 when never set. Nothing here attaches a meaning to any value.
     */
    private int error_code;
    private String message;
    /**
     * Null until set. Callers reading getData().getVip() and similar must check for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Plain holder of per-user values with no logic. The getters return stored values unchanged,
     * and numbers held as strings are not parsed here.
     */
    public static class DataBean {
        private String id;
        private String vip;
        private String status;
        /**
         * utime and ctime are kept as strings, so any ordering or time arithmetic needs parsing by
         * the caller.
         */
        private String utime;
        private String ctime;
        private String phoneId;
        private String country;
        private int video_num;
        private String version;
        /**
         * requests is an int while total_requests is a String, so comparing or adding them means
         * converting total_requests first, and parsing it can fail if the string is not numeric.
         */
        private int requests;
        private String total_requests;

        public String getCountry() {
            return country;
        }

        public String getCtime() {
            return ctime;
        }

        public String getId() {
            return id;
        }

        public String getPhoneId() {
            return phoneId;
        }

        public int getRequests() {
            return requests;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_requests() {
            return total_requests;
        }

        public String getUtime() {
            return utime;
        }

        public String getVersion() {
            return version;
        }

        public int getVideo_num() {
            return video_num;
        }

        public String getVip() {
            return vip;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public void setRequests(int requests) {
            this.requests = requests;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal_requests(String total_requests) {
            this.total_requests = total_requests;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVideo_num(int video_num) {
            this.video_num = video_num;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }
}
