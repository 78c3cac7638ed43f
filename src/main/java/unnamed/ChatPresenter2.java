/*
 * Connects a chat screen's ChatView to local chat history, the completion API and bundled topic
 * lists. History is inserted, updated, loaded by group and deleted through the ChatHistoryDatabase
 * DAO. Each of those calls goes to a subscribe helper from BasePresenter, with a callback that
 * passes the result on to the view. Completion requests are built as a flat string map, sent
 * through ApiClient, and their success or failure is forwarded to the view. Topics are read from a
 * language-specific JSON asset on an io thread, parsed with Gson and delivered on the main thread.
 * Every callback checks view for null first, so results are dropped when no view is attached.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseApplication;

import free.chat.gpt.ai.chatbot.Dataase.ChatHistoryDatabase;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.TopicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述 :ChatPresenter
 */
public class ChatPresenter2 extends BasePresenter<ChatView> {

    /**
     * Hands the view to BasePresenter, which keeps it in the view field that every callback below
     * reads.
     */
    public ChatPresenter2(ChatView chatView) {
        super(chatView);
    }


    /**
     * 保存对话
     */
    public void saveHistory(ChatHistoryBean chatHistoryBean) {
        // The Long emitted by the insert is passed unchanged to onHistoryCreated, so the view
        // receives whatever value the DAO reports for the new row.
        subscribeConsumer(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().insert(chatHistoryBean),
                new ValueConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (view != null) view.onHistoryCreated(aLong);
                    }
                }
        );
    }

    /** Saves a chat again under its id (new messages, new time). */
    public void updateHistory(ChatHistoryBean chatHistoryBean) {
        // The completion action is empty, so the view is not told when the update finishes; only
        // deleteHistory reports its completion.
        subscribeAction(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().update(chatHistoryBean),
                () -> {
                }
        );
    }

    /**
     * 加载对话数据
     *
     * @param groupId 对话组标识
     */
    public void loadHistory(long groupId) {
        // The whole list emitted for groupId is handed to onHistoryLoaded in one call, in the
        // order the DAO returns it.
        subscribeConsumer(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().findById(groupId),
                new ValueConsumer<List<ChatHistoryBean>>() {
                    @Override
                    public void accept(List<ChatHistoryBean> chatHistoryBeans) throws Exception {
                        if (view != null) view.onHistoryLoaded(chatHistoryBeans);
                    }
                }
        );
    }

    /**
     * 请求GPT回答
     *
     * @param prompt           问题
     * @param model            模型
     * @param temperature      采样温度
     * @param maxTokens        输出的token数量
     * @param topP             top_p 参数
     * @param frequencyPenalty 频率惩罚
     * @param presencePenalty  存在惩罚
     */
    public void requestCompletion(String prompt, String model, double temperature, int maxTokens, double topP, double frequencyPenalty, double presencePenalty) {

        // Every value is sent as a string, for example temperature 0.7 becomes "0.7" and maxTokens
        // 256 becomes "256"; act is always "completions", and phoneId and the app version code are
        // added to each request.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "completions");
        hashMap.put("prompt", prompt);
        hashMap.put("model", model);
        hashMap.put("temperature", String.valueOf(temperature));
        hashMap.put("max_tokens", String.valueOf(maxTokens));
        hashMap.put("top_p", String.valueOf(topP));
        hashMap.put("frequency_penalty", String.valueOf(frequencyPenalty));
        hashMap.put("presence_penalty", String.valueOf(presencePenalty));
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode()));
        // The map goes to ApiClient's completions call, and ApiObserver routes a successful body
        // to onCompletion and an ApiException to onError.
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).completions(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        if (view != null) view.onCompletion(body);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onError(e);
                    }
                }
        );
    }

    /**
     * 加载话题
     */
    public void loadTopics() {
        // Reading and parsing run inside Observable.create so that subscribeOn moves all of the
        // work to an io thread; any exception thrown here, from reading the asset or from parsing
        // it, ends the stream in onError below.
        Observable.create(new ObservableOnSubscribe<List<TopicBean>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<TopicBean>> emitter) throws Exception {
                        String json = "";
                        // Prefers the language applied through LanguageUtils and falls back to the
                        // device default Locale only when none is applied.
                        Locale systemCurrentLocale = com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage();
                        String systemCurrentLanguage = "";
                        if (systemCurrentLocale == null) {
                            systemCurrentLanguage = Locale.getDefault().getLanguage();
                        } else {
                            systemCurrentLanguage = systemCurrentLocale.getLanguage();
                        }
                        // The checks use contains and run in order, so the first matching code
                        // wins; for example "pt" loads topic_new_pt.json, while "en" matches none
                        // of them and falls through to topic_new.json.
                        if (systemCurrentLanguage.contains("es")) {
                            json = AssetReader.read("topic_new_es.json");
                        } else if (systemCurrentLanguage.contains("in")) {
                            json = AssetReader.read("topic_new_in.json");
                        } else if (systemCurrentLanguage.contains("ar")) {
                            json = AssetReader.read("topic_new_ar.json");
                        } else if (systemCurrentLanguage.contains("bn")) {
                            json = AssetReader.read("topic_new_bn.json");
                        } else if (systemCurrentLanguage.contains("de")) {
                            json = AssetReader.read("topic_new_de.json");
                        } else if (systemCurrentLanguage.contains("fr")) {
                            json = AssetReader.read("topic_new_fr.json");
                        } else if (systemCurrentLanguage.contains("hi")) {
                            json = AssetReader.read("topic_new_hi.json");
                        } else if (systemCurrentLanguage.contains("it")) {
                            json = AssetReader.read("topic_new_it.json");
                        } else if (systemCurrentLanguage.contains("ja")) {
                            json = AssetReader.read("topic_new_ja.json");
                        } else if (systemCurrentLanguage.contains("ko")) {
                            json = AssetReader.read("topic_new_ko.json");
                        } else if (systemCurrentLanguage.contains("ms")) {
                            json = AssetReader.read("topic_new_ms.json");
                        } else if (systemCurrentLanguage.contains("ne")) {
                            json = AssetReader.read("topic_new_ne.json");
                        } else if (systemCurrentLanguage.contains("pl")) {
                            json = AssetReader.read("topic_new_pl.json");
                        } else if (systemCurrentLanguage.contains("pt")) {
                            json = AssetReader.read("topic_new_pt.json");
                        } else if (systemCurrentLanguage.contains("ru")) {
                            json = AssetReader.read("topic_new_ru.json");
                        } else if (systemCurrentLanguage.contains("tl")) {
                            json = AssetReader.read("topic_new_tl.json");
                        } else if (systemCurrentLanguage.contains("ur")) {
                            json = AssetReader.read("topic_new_ur.json");
                        } else if (systemCurrentLanguage.contains("vi")) {
                            json = AssetReader.read("topic_new_vi.json");
                        } else {
                            json = AssetReader.read("topic_new.json");
                        }
                        // The anonymous TypeToken subclass keeps the List<TopicBean> element type
                        // for Gson, which a plain List.class would lose, so the items are parsed
                        // as TopicBean objects.
                        emitter.onNext(
                                new Gson().fromJson(
                                        json,
                                        new TypeToken<List<TopicBean>>(){}.getType()
                                )
                        );
                        // Exactly one list is emitted before completion, so onNext below runs at
                        // most once per loadTopics call.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TopicBean>>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {
                               }

                               @Override
                               public void onNext(@NonNull List<TopicBean> topicBeans) {
                                   // Because of observeOn, this runs on the main thread, so the
                                   // view can update its UI directly.
                                   if (view != null) view.onTopicsLoaded(topicBeans);
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   // The view only ever receives an empty message here; the
                                   // throwable itself is not passed on.
                                   if (view != null) {
                                       view.onTopicsError("");
                                   }
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    /**
     * 删除对话记录
     *
     * @param chatHistoryBean 对话记录
     */
    public void deleteHistory(ChatHistoryBean chatHistoryBean) {
        // The delete completion is reported through onHistoryDeleted with no arguments, so the
        // view must look up what was removed itself.
        subscribeAction(
                ChatHistoryDatabase.getInstance(BaseApplication.getContext()).chatHistoryDao().delete(chatHistoryBean),
                () -> {
                    if (view != null) {
                        view.onHistoryDeleted();
                    }
                }
        );
    }

}
