/*
 * Result callbacks of FarmPresentImpl: farm data, two GoldBean replies, two BaseBean replies and
 * an error, told apart only by method name.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.FarmBean;
import mivador.teward.bean.GoldBean;

public interface IFarmPresentImpl {

    void newDatas(FarmBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess1(GoldBean bean);

    void onSuccess2(BaseBean bean);

    void onSuccess3(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
