package unnamed;

import free.chat.gpt.ai.chatbot.bean.ImageDownloadBean;

import java.util.ArrayList;
import java.util.List;

/** The images saved while the app runs: which URL went to which file. */
public class ImageDownloadManager {

    private static ImageDownloadManager instance;
    private final List<ImageDownloadBean> downloadList = new ArrayList<>();

    public static synchronized ImageDownloadManager getInstance() {
        if (instance == null) {
            instance = new ImageDownloadManager();
        }
        return instance;
    }

    /** The list itself: callers add to it. */
    public List<ImageDownloadBean> getDownloadList() {
        return downloadList;
    }
}
