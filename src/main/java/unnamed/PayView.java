package unnamed;

/**
 * A pay screen, as PayPresenter sees it.
 */
public interface PayView extends MvpView {
}
