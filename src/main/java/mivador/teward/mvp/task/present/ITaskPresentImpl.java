/*
 * Callbacks that TaskMode reports to; onSuccess and onSuccess2 both take a GoldBean, for clock-in
 * and task gather respectively.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.GoldBean;
import mivador.teward.bean.ServiceBean;

public interface ITaskPresentImpl {

    void newDatas(ServiceBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess2(GoldBean bean);

    void showLoadFailMsg(Throwable e);

}
