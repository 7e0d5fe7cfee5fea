/*
 * Callbacks for the farm screen: FarmBean data, the type api/getFarmList returns, plus two
 * GoldBean and two BaseBean results, progress toggles and a failure hook.
 */
package mivador.teward.mvp.task.view;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;

public interface FarmView {

    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    void newDatas(FarmBean farmBean);

    void onSuccess(GoldBean goldBean);
    void onSuccess1(GoldBean goldBean);
    void onSuccess2(BaseBean baseBean);
    void onSuccess3(BaseBean baseBean);

    /**
     * 数据加载失败
     */
    void showLoadFailMsg(Throwable e);


}
