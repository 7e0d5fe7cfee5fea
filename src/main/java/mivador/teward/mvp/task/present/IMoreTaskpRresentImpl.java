/*
 * Result callbacks of MoreTaskPresent; onSuccess and onSuccess1 both take a BaseBean and differ
 * only by name.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.MoreTaskBean;

public interface IMoreTaskpRresentImpl {

    void newDatas(MoreTaskBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
