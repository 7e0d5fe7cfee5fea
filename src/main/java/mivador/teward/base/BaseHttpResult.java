package mivador.teward.base;

/**
 * The server's reply: {"code":200,"message":"...","attr":{...}}.
 */
public class BaseHttpResult<T> {

    private int code;
    private String message;
    /**
     * Typed payload. Calls that return no data use BaseBean for T.
     */
    private T attr;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getAttr() {
        return attr;
    }

    @Override
    public String toString() {
        // attr is printed through its own toString.
        return "BaseHttpResult{code=" + code + ", message='" + message + "', attr=" + attr + '}';
    }
}
