/*
 * Result callbacks of RedDrawPresent: RedDrawBean page data, a BaseBean reply, RedDrawDetailBean
 * detail data, or an error.
 */
package mivador.teward.mvp.task.present;

import mivador.teward.bean.BaseBean;
import mivador.teward.bean.RedDrawBean;
import mivador.teward.bean.RedDrawDetailBean;

public interface IReaDrawPresentImpl {
    void newDatas(RedDrawBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(RedDrawDetailBean bean);

    void showLoadFailMsg(Throwable e);
}
