/*
 * Shows one of two web documents in a WebView, chosen by the fromType extra. If the extra is 0 or
 * missing, the privacy policy page loads; any other value loads the end-user terms, each with its
 * own toolbar title. initView picks the page, wires the web clients and starts loading, and
 * onDestroy tears the WebView down.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;

import unnamed.BasePresenter;

public class PolicyActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progress_web)
    public ProgressBar progress_web;
    @BindView(R.id.web_content)
    public WebView web_content;
    // 页面url
    public String pageUrl = "https://www.vendor.example/privacy_policy_ai.html";

    // 用来判断本页从哪来
    public int fromType = 0;

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the screen only displays a page.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // 获取用来判断本页从哪来的数据
        Bundle extras = getIntent().getExtras();
        // Without extras the field defaults keep the privacy page, and no title is set here.
        if (extras != null) {
            fromType = extras.getInt("fromType", 0);
            if (fromType == 0) { // 0是政策页面
                pageUrl = "https://www.vendor.example/privacy_policy_ai.html";
                setTitle(R.string.sub_new_doc_02);
            } else {
                pageUrl = "https://www.vendor.example/eula_ai.html";
                setTitle(R.string.sub_new_doc_01);
            }
        }
        //设置Web视图
        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link loads inside this same WebView instead of being handed to
                // another app; returning true marks the URL as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        web_content.getSettings().setJavaScriptEnabled(true);
        web_content.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears as soon as a new load reports less, for
                // example after tapping a link on the page.
                if (newProgress == 100) {
                    //判断当前是否已经是100%
                    progress_web.setVisibility(View.GONE);
                } else {
                    progress_web.setVisibility(View.VISIBLE);
                    progress_web.setProgress(newProgress);//更新进度
                }
            }
        });
        web_content.loadUrl(pageUrl);
    }
    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources; the null check
        // and reset keep a repeated call from touching it again.
        if (web_content != null){
            web_content.destroy();
        }
        web_content = null;
        super.onDestroy();
    }

}
