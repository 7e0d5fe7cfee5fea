/*
 * Presenter for the lucky-draw screen, pairing a LuckyDrawView with a LuckyDrawModel. The three
 * request methods each show progress and pass this presenter to the model. Replies come back as
 * LuckyBean, DialBeginBean or GoldBean, and each goes to the same-named view method before
 * progress is hidden. Errors take the same path through showLoadFailMsg.
 */
package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.DialBeginBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.LuckyBean;
import mivador.teward.mvp.task.model.LuckyDrawModel;
import mivador.teward.mvp.task.view.LuckyDrawView;

public class LuckyDrawPresentImpl implements ILuckyDrawPresentImpl {

    LuckyDrawView luckyDrawView;
    LuckyDrawModel luckyDrawModel;
    Context context;

    public LuckyDrawPresentImpl(LuckyDrawView luckyDrawView, Context context) {

        this.luckyDrawView = luckyDrawView;
        luckyDrawModel = new LuckyDrawModel();
        this.context = context;
    }

    @Override
    public void newDatas(LuckyBean bean) {

        luckyDrawView.newDatas(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess(DialBeginBean bean) {

        // onSuccess and onSuccess1 carry different bean types, so each kind of reply has its own
        // view method.
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {

        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

        luckyDrawView.showLoadFailMsg(e);
        // hideProgress runs after the error is shown, in the same order as the success paths.
        luckyDrawView.hideProgress();
    }


    /**
     * Like the other requests, it shows progress first, so the reply's hideProgress closes it.
     */
    public void getLucky(String srt) {

        luckyDrawView.showProgress();
        // Loads the page data; the reply arrives on newDatas.
        luckyDrawModel.getLucky(srt, LuckyDrawPresentImpl.this);
    }

    /**
     * 获取抽奖数据
     *
     * @param srt
     */
    public void getLuckyData(String srt) {

        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyData(srt, LuckyDrawPresentImpl.this);
    }

    /**
     * 更多奖品
     *
     * @param srt
     */
    public void getLuckyExtra(String srt) {
        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyExtra(srt, LuckyDrawPresentImpl.this);
    }

}
