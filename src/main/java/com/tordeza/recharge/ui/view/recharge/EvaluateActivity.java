/*
 * Collects a star rating and optional text for a charging run and submits them through the
 * presenter. The run code comes from the intent. Submitting requires a nonzero star count, sends
 * an AddComment request and shows progress. A successful addComments response returns to
 * HomeActivity.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.request.AddComment;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.query.QueryPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.ui.view.home.HomeActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;
import com.tordeza.recharge.view.ContainsEmojiEditText;
import com.tordeza.recharge.view.StarView;

public class EvaluateActivity extends BaseActivity<QueryPresenter> implements BaseView {

    @Bind(R.id.starView)
    StarView starView;
    @Bind(R.id.etContent)
    ContainsEmojiEditText etContent;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Stays empty when the intent has no runCode extra, and is sent as is with the comment.
     */
    private String runCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("评价");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("runCode")) {
            runCode = getIntent().getStringExtra("runCode");
        }

    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        starView.setAllSelect();
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Only addComments responses are handled; other tags are ignored.
        if (tag == Constant.addComments) {
            hidePd();
            T.showToast(context, "提交成功");
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes activities stacked above an existing HomeActivity, so this screen
            // is not left behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Only the progress is hidden; the form keeps its input, so the user can submit again.
        hidePd();
    }

    @OnClick(R.id.tvCommit)
    public void onViewClicked() {
        // A star count of 0 blocks submission with a prompt, and nothing is sent.
        if (starView.getStar() == 0) {
            T.showToast(context, "请对本次充电体验打分");
        } else {
            AddComment addComment = new AddComment();
            addComment.setCommentScore(starView.getStar());
            // Blank text is replaced by a fixed placeholder, so blank input is not sent as is.
            if (StringUtil.isBlank(etContent.getText().toString())) {
                addComment.setContent("此用户没有添加评价");
            } else {
                addComment.setContent(etContent.getText().toString());
            }
            addComment.setRunCode(runCode);
            presenter.addComments(addComment);
            showPd();
        }
    }
}
