package mivador.teward.base;

/**
 * A model's answer to its presenter.
 */
public interface OnLoadDataListListener<T> {

    void onSuccess(T data);

    /**
     * Errors arrive as Throwable, the type BaseView.showLoadFailMsg takes, so a presenter can pass
     * them on unchanged.
     */
    void onFailure(Throwable e);
}
