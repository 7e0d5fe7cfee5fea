// Replacement for RxCache (io.rx_cache), which is not available: the data a provider hands back.
package io.rx_cache;

/**
 * Holds only the data, with no source.
 */
public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
