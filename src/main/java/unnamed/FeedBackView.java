package unnamed;

/**
 * Feedback screen: told when the server has taken the feedback.
 */
public interface FeedBackView extends MvpView {
    void onFeedbackSuccess(ApiException data);
}
