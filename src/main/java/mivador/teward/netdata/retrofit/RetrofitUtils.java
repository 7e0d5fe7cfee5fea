package mivador.teward.netdata.retrofit;

import java.util.concurrent.TimeUnit;

import mivador.teward.MyApplication;
import mivador.teward.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: the server's base URL is the setting R.string.base_url.
 */
public class RetrofitUtils {

    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads calling for the first time cannot build two instances.
     * After the first call these settings stay fixed for the life of the process.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Connecting may take up to 15 seconds and each read up to 20 seconds before the
            // request fails into onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // The base URL is read from resources only once. Retrofit throws at build if a base
            // URL with a path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
