package unnamed;

import free.chat.gpt.ai.chatbot.bean.FamousInfoBean;

import java.util.List;

/** FamousDetailActivity as FamousDetailPresenter sees it. */
public interface FamousDetailView extends MvpView {

    void showFamousInfo(List<FamousInfoBean> list);
}
