package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.AnswerEvent;
import mivador.teward.event.AnswerFinishEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.AnswerPresentImpl;
import mivador.teward.mvp.task.view.AnswerView;
import mivador.teward.ui.DoubleAwardActivity;
import mivador.teward.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 趣味答题：开始答题后在 DialogInterestingAnswerActivity 里答题，答完领取奖励
 */
public class InterestingAnswerActivity extends BaseActivity implements AnswerView, View.OnClickListener {

    AnswerPresentImpl answerPresent;
    TextView mResult;
    /**
     * 本轮答对的题数
     */
    private int trueCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interesting_answer;
    }

    @Override
    protected void initData() {
        // This is registered before the first request, so no event from the answer dialog arrives
        // unheard. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_tv_title)).setText("趣味答题");
        mResult = findViewById(R.id.answer_result);
        findViewById(R.id.title_layout_back).setOnClickListener(this);
        findViewById(R.id.answer_start).setOnClickListener(this);
        findViewById(R.id.answer_physical).setOnClickListener(this);
        answerPresent = new AnswerPresentImpl(this, this);
        answerPresent.getAnswer(getParam());
    }

    /**
     * Every request from this screen sends only userId.
     */
    private String getParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        return ParamUtil.getParam(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.answer_start:
                answerPresent.getAnswerData(getParam());
                break;
            case R.id.answer_physical:
                answerPresent.getAnswerPhysical(getParam());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerEvent(AnswerEvent event) {
        // Only an answer with isTrue == 1 counts. A null trueNum or any other value leaves the
        // count unchanged.
        if (event.getTrueNum() != null && event.getTrueNum().getIsTrue() == 1) {
            trueCount++;
        }
    }

    /**
     * 答题框关闭；答完最后一题时（trueNum 不为空）领取奖励
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerFinishEvent(AnswerFinishEvent event) {
        AnswerResultBean trueNum = event.getTrueNum();
        // A null trueNum means the dialog closed before the last question. Then no result is shown
        // and no reward is requested.
        if (trueNum != null) {
            // For example, three correct answers show 本轮答对3题.
            mResult.setText("本轮答对" + trueCount + "题");
            answerPresent.getAnswerReward(getParam());
        }
    }

    @Override
    public void newDatas(AnswerBean newsList) {
    }

    @Override
    public void onSuccess(QuestionsBean questionsBean) {
        // The count is reset when new questions arrive, before the dialog opens, so a previous
        // round's answers never carry over.
        trueCount = 0;
        DialogInterestingAnswerActivity.start(this, questionsBean.getQuestionsList());
    }

    @Override
    public void onSuccess1(AnswerResultBean resultBean) {
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        DoubleAwardActivity.start(goldBean, this, "答题", "0");
    }

    @Override
    public void onSuccess3(BaseBean baseBean) {
        ToastUtil.showTip("领取成功");
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        // Unregister here, since registration happened in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
