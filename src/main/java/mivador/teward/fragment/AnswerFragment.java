/*
 * Shows one quiz question with up to three choices and sends a single answer for it. The answer is
 * the choice the user taps, or "D" when a ten-second countdown runs out. The countdown starts each
 * time the page becomes visible and is cancelled when the page is hidden. Answers go to an
 * AnswerPresentImpl, and onSuccess1 takes the answer result, colours the buttons and posts an
 * AnswerEvent. The tap listener, the timer and onSuccess1 share answered and checkedIds.
 */
package mivador.teward.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.google.gson.Gson;

import mivador.teward.R;
import mivador.teward.base.BaseFragment;
import mivador.teward.bean.AnswerBean;
import mivador.teward.bean.AnswerResultBean;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.QuestionsBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.AnswerEvent;
import mivador.teward.event.NetworkEvent;
import mivador.teward.help.SharedPreferenceHelper;
import mivador.teward.mvp.task.present.AnswerPresentImpl;
import mivador.teward.mvp.task.view.AnswerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerFragment extends BaseFragment implements AnswerView {


    @BindView(R.id.question_stem)
    TextView mTitle;
    @BindViews({ R.id.ra_a, R.id.ra_b, R.id.ra_c})
    List<RadioButton> radioButtons;
    @BindView(R.id.quetion_choice_group)
    RadioGroup radioGroup;
    AnswerPresentImpl answerPresent;
    CountDownTimer countDownTimer;
    @BindView(R.id.tv_number)
    TextView mAnswerNumber;
    @BindView(R.id.item_time)
    TextView mTime;
    private int size;
    private int postion;
    QuestionsBean.QuestionsListBean question;
    /**
     * Index of the chosen button, or -1 while nothing is chosen; it picks the button that
     * onSuccess1 highlights.
     */
    private int checkedIds=-1;
    /**
     * Set once an answer (chosen or timed out) is sent, so the question is sent only once.
     */
    private boolean answered;

    /**
     * For the framework when it recreates the page; onCreate then reads the question back from the
     * arguments.
     */
    public AnswerFragment() {
    }

    /**
     * The question is also stored in the arguments as Gson JSON, with its position and the total
     * count. A page rebuilt through the empty constructor restores them in onCreate.
     */
    public AnswerFragment(QuestionsBean.QuestionsListBean question, int postion, int size) {
        this.question = question;
        this.size = size;
        this.postion = postion;
        Bundle bundle = new Bundle();
        bundle.putString("title", new Gson().toJson(question));
        bundle.putInt("postion", postion);
        bundle.putInt("size", size);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null question means this instance came from the empty constructor, so the values are
        // read back from the arguments.
        if (question == null) {
            Bundle bundle = getArguments();
            question = new Gson().fromJson(bundle.getString("title"), QuestionsBean.QuestionsListBean.class);
            postion = bundle.getInt("postion");
            size = bundle.getInt("size");
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        answerPresent = new AnswerPresentImpl(this, getActivity());
        // Positions are 0-based, so position 0 of 5 shows as 第1题/共5题.
        mAnswerNumber.setText("第" + (postion + 1) + "题" + "/共" + size + "题");
        mTitle.setText(question.getTitle());
        // Answer i goes on button i. With three bound buttons the list can hold at most three
        // answers, and buttons past its end keep the layout's text.
        for (int i = 0; i < question.getQuestionsAnswerList().size(); i++) {
            radioButtons.get(i).setText(question.getQuestionsAnswerList().get(i).getIdent() + "\r" +
                    question.getQuestionsAnswerList().get(i).getAnswer());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first choice of a button that has an answer is sent; a blank button or a
                // later change sends nothing.
                for (int i = 0; i < radioButtons.size(); i++) {
                    if (radioButtons.get(i).getId() == checkedId && i < question.getQuestionsAnswerList().size() && !answered) {
                        checkedIds = i;
                        getAnswerResult(question.getQuestionsAnswerList().get(i).getIdent());
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_answer;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs for ten seconds and ticks about once a second. onTick gets the time left in
            // milliseconds, so 9500 shows as 9″. A new timer is made each time the page is shown,
            // but answered stays set, so a page shown again does not submit again.
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long l) {
                    // Errors from updating the label are ignored, so the countdown keeps running.
                    try {
                        mTime.setText(l / 1000 + "″");
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFinish() {
                    // time ran out with nothing sent: submit "D" as the answer
                    if (!answered){
                        // This only submits when nothing was sent yet, so an answer is never sent
                        // twice.
                        getAnswerResult("D");
                    }
                }
            }.start();
        } else {
            // Stops the countdown when the page is hidden, so a page out of view sends no
            // timed-out answer.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

    }

    /**
     * Sends the user id, the question id and the chosen ident. With no activity attached it
     * returns before setting answered, so a later tap or timeout can still send. Otherwise
     * answered is set before the request, whatever the request's outcome.
     */
    private void getAnswerResult(String ident) {
        Map<String, Object> map = new HashMap<>();
        if(getActivity()==null){
            return;
        }
        answered = true;
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("questionsId", question.getQuestionsId());
        map.put("ident", ident);
        answerPresent.getAnswerResult(ParamUtil.getParam(map));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {

    }

    /**
     * The remaining view callbacks are empty; only onSuccess1 changes this page.
     */
    @Override
    public void onSuccess(QuestionsBean bean) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void onSuccess1(AnswerResultBean answerBean) {
        // checkedIds is -1 after a timeout, so no button is coloured, yet the event below is still
        // posted. On a wrong answer, the button whose ident matches the result's ident gets
        // answer_yes and the chosen button gets answer_no. For example, choosing B when the result
        // names A marks A yes and B no.
        if (checkedIds != -1) {
            if (answerBean.getIsTrue()==1){
                radioButtons.get(checkedIds ).setBackgroundResource(R.mipmap.answer_yes);
            }else{
                for (int i=0;i<question.getQuestionsAnswerList().size();i++){
                    if (question.getQuestionsAnswerList().get(i).getIdent().equals(answerBean.getIdent())){
                        radioButtons.get(i ).setBackgroundResource(R.mipmap.answer_yes);
                    }
                }
                radioButtons.get(checkedIds ).setBackgroundResource(R.mipmap.answer_no);
            }

        }
        // The number sent is 1-based: the question at position 2 posts 3.
        EventBus.getDefault().post(new AnswerEvent(postion + 1,answerBean));

    }

    @Override
    public void newDatas(AnswerBean bean) {

    }

    @Override
    public void onSuccess2(GoldBean goldBean) {

    }

    @Override
    public void onSuccess3(BaseBean baseBean) {

    }


}
