/*
 * Sends an invite code to AddCodeModel and reports the outcome to a BaseView. index shows progress
 * and hands the code and this presenter to the model; whichever of onSuccess or onFailure runs
 * passes on the BaseBean or the error and then hides progress.
 */
package mivador.teward.mvp.me.present;

import android.content.Context;

import mivador.teward.base.BaseView;
import mivador.teward.base.OnLoadDataListListener;
import mivador.teward.bean.BaseBean;
import mivador.teward.mvp.me.model.AddCodeModel;

/**
 * 添加邀请码接口实现
 */

public class AddCodePresentImpl implements OnLoadDataListListener {

    BaseView<BaseBean> addCodeView;
    AddCodeModel addCodeModel;
    Context context;

    public AddCodePresentImpl(BaseView<BaseBean> addCodeView, Context context) {
        this.addCodeView = addCodeView;
        addCodeModel = new AddCodeModel();
        this.context = context;
    }


    /**
     * The listener type is raw, so the result arrives as an Object and is cast to BaseBean here
     * before it reaches the view.
     */
    @Override
    public void onSuccess(Object info) {
        addCodeView.newDatas((BaseBean) info);
        addCodeView.hideProgress();
    }

    @Override
    public void onFailure(Throwable t) {
        addCodeView.showLoadFailMsg(t);
        addCodeView.hideProgress();
    }

    public void index(String code) {
        addCodeView.showProgress();
        addCodeModel.getIndex(code, this);
    }
}
