/*
 * Presenter for the user's own draw list. getMyDaw shows progress and asks a RedDrawModel for the
 * data. The generic onSuccess or onFailure then hides progress before passing the MyDrawBean or
 * error to the view.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.MyDrawBean;
import mivador.teward.mvp.task.model.RedDrawModel;

public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> myDrawView;
    RedDrawModel redDrawModel;


    public MyDrawPresent(BaseView<MyDrawBean> myDrawView) {

        this.myDrawView = myDrawView;
        // It uses RedDrawModel, the same model class as RedDrawPresent, but its own instance.
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void onSuccess(MyDrawBean bean) {

        myDrawView.hideProgress();
        myDrawView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {

        myDrawView.hideProgress();
        myDrawView.showLoadFailMsg(e);
    }


    /**
     * 我的红包
     *
     * @param srt
     */
    public void getMyDaw(String srt) {

        myDrawView.showProgress();
        redDrawModel.getMyDaw(srt, MyDrawPresent.this);
    }
}
