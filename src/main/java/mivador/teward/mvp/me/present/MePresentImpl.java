/*
 * Loads the data for the "me" page. index shows progress and passes its string and this presenter
 * to MeModel; onSuccess or onFailure hands the MeBean or the error to the view, then hides
 * progress.
 */
package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.MeBean;
import mivador.teward.mvp.me.model.MeModel;

/**
 * 我的页面接口实现
 */

public class MePresentImpl implements OnLoadDataListListener {

    BaseView<MeBean> meView;
    MeModel meModel;
    Context context;

    public MePresentImpl(BaseView<MeBean> meView, Context context) {
        this.meView = meView;
        meModel = new MeModel();
        this.context = context;
    }


    /**
     * The raw listener delivers an Object, which is cast to MeBean before it reaches the view.
     */
    @Override
    public void onSuccess(Object info) {
        meView.newDatas((MeBean) info);
        meView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        meView.showLoadFailMsg(t);
        meView.hideProgress();
    }

    public void index(String code) {
        meView.showProgress();
        meModel.getMeIndex(code,this);
    }
}
