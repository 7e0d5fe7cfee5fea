// Replacement for RxCache (io.rx_cache), which is not available: using(providers) gives an implementation of the
// providers interface in which each method, called as  Observable<Reply<T>> name(Observable<T> loader, ...),
// answers from the JSON file kept for that method in the persistence folder, or, while there is none, runs the loader
// and keeps its data there.
package io.rx_cache.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import io.rx_cache.Reply;
import rx.Observable;
import rx.functions.Func1;

public class RxCache {
    private final File directory;
    private final Gson gson = new Gson();

    private RxCache(File directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(RxCache.this, args);
                }
                // Arguments after the loader (DynamicKey, EvictProvider) and @LifeCache are
                // ignored, so a kept file never expires or is evicted.
                return provide(method, (Observable<Object>) args[0]);
            }
        });
    }

    private Observable<Reply<Object>> provide(Method method, Observable<Object> loader) {
        // Observable<Reply<T>> -> T
        Type reply = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final Type dataType = ((ParameterizedType) reply).getActualTypeArguments()[0];
        final File file = new File(directory, method.getName() + ".json");
        synchronized (this) {
            if (file.exists()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    return Observable.just(new Reply<Object>(gson.fromJson(reader, dataType)));
                } catch (Exception e) {
                    file.delete();
                }
            }
        }
        return loader.map(new Func1<Object, Reply<Object>>() {
            @Override
            public Reply<Object> call(Object data) {
                synchronized (RxCache.this) {
                    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                        gson.toJson(data, dataType, writer);
                    } catch (Exception e) {
                        file.delete();
                    }
                }
                return new Reply<>(data);
            }
        });
    }

    public static class Builder {
        public RxCache persistence(File directory) {
            return new RxCache(directory);
        }
    }
}
