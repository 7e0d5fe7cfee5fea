package mivador.teward.base;

/**
 * What a presenter hands its results to.
 */
public interface BaseView<T> {

    void newDatas(T data);

    void showProgress();

    void hideProgress();

    /**
     * Takes the error itself, so the view chooses what to show for it.
     */
    void showLoadFailMsg(Throwable throwable);
}
