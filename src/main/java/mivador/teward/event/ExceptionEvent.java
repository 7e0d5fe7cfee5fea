package mivador.teward.event;

/**
 * The app's server error event, with the server's code; EventBus hands it to subscribers of the
 * library's ExceptionEvent too.
 */
public class ExceptionEvent extends com.keep.mvplibrary.bean.ExceptionEvent {

    private int code;

    public ExceptionEvent(String message, int code) {
        // The message is handed to the library event, so the library's subscribers still read it.
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
