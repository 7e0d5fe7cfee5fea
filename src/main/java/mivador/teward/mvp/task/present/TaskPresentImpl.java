/*
 * Presenter for the task screen that brackets every call with the TaskView's progress indicator.
 * Each request method first shows progress, then hands its string and this presenter, as the
 * callback, to a TaskMode that the presenter creates for itself. Each callback forwards its result
 * to the TaskView method of the same name and then hides progress.
 */
package mivador.teward.mvp.task.present;

import android.content.Context;

import mivador.teward.bean.GoldBean;
import mivador.teward.bean.ServiceBean;
import mivador.teward.mvp.task.model.TaskMode;
import mivador.teward.mvp.task.view.TaskView;

public class TaskPresentImpl implements ITaskPresentImpl {

    TaskView taskView;
    TaskMode taskMode;

    Context context;

    public TaskPresentImpl(TaskView view, Context context){
        this.taskView = view;
        taskMode = new TaskMode();
        this.context = context;
    }

    /**
     * 数据返回处理
     * */
    @Override
    public void newDatas(ServiceBean newsList) {
        taskView.newDatas(newsList);
        // Progress is hidden only after the view has handled the data, so a view callback that
        // throws leaves the indicator showing.
        taskView .hideProgress();
    }

    @Override
    public void onSuccess(GoldBean goldBean) {
        taskView.onSuccess(goldBean);
        taskView .hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        taskView.onSuccess2(goldBean);
        taskView .hideProgress();
    }

    /**
     * 异常错误处理
     * */
    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView .hideProgress();
    }

    /**
     * 下面写几个请求的方式
     * */
    public void index(String srt) {
        taskView.showProgress();
        // Passing this as the callback means the reply comes back through one of the methods
        // above, and those methods hide the progress shown here.
        taskMode.getHomeData(srt, this);
    }

    public void getClock(String srt) {
        taskView.showProgress();
        taskMode.getClock(srt, this);
    }


    public void getTaskGather(String srt){
        taskView.showProgress();
        taskMode.getTaskGather(srt, this);
    }




}
