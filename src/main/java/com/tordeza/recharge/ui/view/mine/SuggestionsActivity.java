/*
 * Sends the user's feedback. The commit button trims the text and refuses an empty one with a
 * toast; otherwise it sends the text to UserPresenter.feedback in a FeedBackContent, with a
 * progress dialog up. The reply tagged Constant.feedback thanks the user and closes the screen.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.FeedBackContent;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.mine.UserPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.T;

/**
 * 意见反馈
 */
public class SuggestionsActivity extends BaseActivity<UserPresenter> implements BaseView {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("意见反馈");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_suggestions;
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeView() {
        etContent = (EditText) findViewById(R.id.etContent);
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so three spaces become ""
                // and get the toast.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showToast(context, "请输入您的意见或建议");
                } else {
                    FeedBackContent feedBackContent = new FeedBackContent();
                    feedBackContent.setContent(content);
                    // The dialog is hidden again in onSuccess or onError.
                    showPd();
                    presenter.feedback(feedBackContent);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.feedback) {
            hidePd();
            T.showToast(context, "提交成功，感谢您的反馈");
            finish();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // An error only hides the dialog, so the typed text stays in the field for another try.
        hidePd();
    }
}
