/*
 * Shows a paged set of questions on a dialog-styled screen. Its question list comes from a static
 * field that start fills before launching. initData registers on EventBus and fills the pager from
 * that list. Each AnswerEvent either ends the screen or turns to another page after a delay. On
 * destroy it posts the result, unregisters and empties the shared list.
 */
package mivador.teward.ui.service;

import android.content.Intent;
import android.os.Handler;

import butterknife.BindView;

import com.keep.mvplibrary.view.ViewPagerSlide;

import mivador.teward.R;
import mivador.teward.adapter.QuestionPagerAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.event.AnswerEvent;
import mivador.teward.event.AnswerFinishEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Explain:无聊答题对话框
 */
public class DialogInterestingAnswerActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    ViewPagerSlide viewPagerSlide;
    /**
     * Passed through the class rather than the Intent, so start must set it before the screen is
     * created; onDestroy clears this same list object the caller passed in.
     */
    static List<QuestionsBean.QuestionsListBean> listBeans;
    QuestionPagerAdapter questionPagerAdapter;
    private AnswerResultBean trueNum;

    public static void start(InterestingAnswerActivity activity, List<QuestionsBean.QuestionsListBean> listBeans) {
        DialogInterestingAnswerActivity.listBeans = listBeans;
        activity.startActivity(new Intent(activity, DialogInterestingAnswerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_interesting_answer;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        viewPagerSlide.setCurrentItem(0);
        questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), listBeans);
        viewPagerSlide.setAdapter(questionPagerAdapter);
        viewPagerSlide.setOffscreenPageLimit(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(AnswerEvent networkEvent) {
        // The message is used as the index of the next page: with 5 questions, message 3 shows
        // page 3 after 3000 ms, while message 5 equals the size and closes the screen.
        if (networkEvent.getMessage() == listBeans.size()) {
            trueNum = networkEvent.getTrueNum();
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPagerSlide.setCurrentItem(networkEvent.getMessage());
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // trueNum is set only when the final event arrived, so it is otherwise null here.
        EventBus.getDefault().post(new AnswerFinishEvent(true, trueNum));
        EventBus.getDefault().unregister(this);
        if (listBeans != null) {
            listBeans.clear();
        }
    }
}
