/*
 * Builds Retrofit clients for the app's main API and for several payment hosts. Every getter
 * creates a new OkHttpClient with very long timeouts and a logging interceptor. It picks one of
 * two client setups by whether HomeActivity.token is empty at the time of the call. Each result is
 * also stored in the shared static retrofit field, so that field holds whichever client was built
 * last. The main client parses JSON with Gson, three payment clients have no converter, and the
 * last one adds credentials and gets its base URL from the caller's key and secret.
 */
package com.ixtavia.Utilities;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.bralario.BasicAuthInterceptor;

import in.payg.androidsdk.utils.AppConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    /**
     * Read from Firebase Remote Config once, when this class is first loaded, so later Remote
     * Config fetches do not change this constant; Retrofit's baseUrl rejects it if it is not a
     * valid HTTP URL.
     */
    public static final String BASE_URL = FirebaseRemoteConfig.getInstance().getString("base_url");
    /**
     * Every getter overwrites this and none reads it back, so each call returns a freshly built
     * instance rather than a cached one.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies for the main API, with the token header below
        // masked.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the session token out of the log
        httpLoggingInterceptor.redactHeader("authorization_token");
        // Both branches use 100000-second connect and read timeouts, about 27.8 hours, so a
        // stalled server keeps a call waiting that long unless the call is cancelled.
        OkHttpClient okHttpClient = null;
        // The branch is fixed when the client is built: a client built while the token is empty
        // never sends the token header, even after a login, until getClient is called again.
        if (HomeActivity.token.equals("")) {
            Log.e("if","if");
           /*
           Used To connect Retrofit class.
           */
            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
        } else {
            // The token interceptor is added before the logging interceptor, and OkHttp runs
            // application interceptors in the order added, so the logged request already carries
            // the header, shown redacted.
            Log.e("if","elseif");
            //This is used to connect Retrofit with headers

            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // HomeActivity.token is read again on every request, not captured at build
                    // time, so an existing client sends the current value; addHeader appends, so a
                    // request that already has this header ends up with two values.
                    Request request = chain.request().newBuilder().addHeader("authorization_token", HomeActivity.token).build();
                    return chain.proceed(request);
                }
            }).addInterceptor(httpLoggingInterceptor).build();
        }

        // Gson converts JSON bodies to and from the types declared in service interfaces created
        // from this instance.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();

        return retrofit;
    }

    /**
     * Builds the same token-dependent client as getClient, but for the payment host and without a
     * converter.
     */
    public static Retrofit getClientPayment() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Payment clients log headers only: payment request and response bodies stay out of the log.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the session token out of the log
        httpLoggingInterceptor.redactHeader("authorization_token");
        OkHttpClient okHttpClient = null;
        // Both branches use 100000 s timeouts, as getClient does.
        if (HomeActivity.token.equals("")) {
            Log.e("if","if");
           /*
           Used To connect Retrofit class.
           */
            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
        } else {
            Log.e("if","elseif");
            //This is used to connect Retrofit with headers

            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request request = chain.request().newBuilder().addHeader("authorization_token", HomeActivity.token).build();
                    return chain.proceed(request);
                }
            }).addInterceptor(httpLoggingInterceptor).build();
        }

        // With no converter factory, services on this client can only use types Retrofit handles
        // itself, such as ResponseBody and RequestBody; the base URL comes from the
        // payment.pay_url system property, and its fixed fallback ends in a slash, as Retrofit
        // requires.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("payment.pay_url", "https://pay.labelcm.com/v2/")).client(okHttpClient).build();

        return retrofit;
    }
    /**
     * Same client setup as getClientPayment, but aimed at the host in the payment.intent_url
     * property.
     */
    public static Retrofit getClientPaymentNew() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the session token out of the log
        httpLoggingInterceptor.redactHeader("authorization_token");
        OkHttpClient okHttpClient = null;
        if (HomeActivity.token.equals("")) {
            Log.e("if","if");
           /*
           Used To connect Retrofit class.
           */
            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
        } else {
            Log.e("if","elseif");
            //This is used to connect Retrofit with headers

            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request request = chain.request().newBuilder().addHeader("authorization_token", HomeActivity.token).build();
                    return chain.proceed(request);
                }
            }).addInterceptor(httpLoggingInterceptor).build();
        }

        // Uses the same property and fallback as getClientPaymentNewAarSdk, so the two methods
        // return equivalent clients.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("payment.intent_url", "https://biz.traknpay.in/v2/")).client(okHttpClient).build();

        return retrofit;
    }
    public static Retrofit getClientPaymentNewAarSdk() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the session token out of the log
        httpLoggingInterceptor.redactHeader("authorization_token");
        OkHttpClient okHttpClient = null;
        if (HomeActivity.token.equals("")) {
            Log.e("if","if");
           /*
           Used To connect Retrofit class.
           */
            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
        } else {
            Log.e("if","elseif");
            //This is used to connect Retrofit with headers

            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request request = chain.request().newBuilder().addHeader("authorization_token", HomeActivity.token).build();
                    return chain.proceed(request);
                }
            }).addInterceptor(httpLoggingInterceptor).build();
        }

        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("payment.intent_url", "https://biz.traknpay.in/v2/")).client(okHttpClient).build();

        return retrofit;
    }

    /**
     * publicKey and clientSecrete are passed both to BasicAuthInterceptor and to
     * AppConstants.getIppPayUrl, which supplies the base URL.
     */
    public static Retrofit getClientPaymentBralaRio(String publicKey,String clientSecrete) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the basic auth credentials out of the log
        httpLoggingInterceptor.redactHeader("Authorization");
        OkHttpClient okHttpClient = null;
        // With an empty token the client gets only the logging interceptor: neither the
        // pass-through interceptor nor BasicAuthInterceptor is added.
        if (HomeActivity.token.equals("")) {
            Log.e("if","if");
           /*
           Used To connect Retrofit class.
           */
            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build();
        } else {
            // BasicAuthInterceptor is added before the logging interceptor, so any headers it sets
            // appear in the log, with Authorization masked.
            Log.e("if","elseif");
            //This is used to connect Retrofit with headers

            okHttpClient = new OkHttpClient.Builder().connectTimeout(100000, TimeUnit.SECONDS).readTimeout(100000, TimeUnit.SECONDS).addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // Rebuilds the incoming request without adding anything, so this interceptor
                    // passes every request through unchanged.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            })
                    .addInterceptor(new BasicAuthInterceptor(publicKey,clientSecrete)).addInterceptor(httpLoggingInterceptor).build();


        }

        // Unlike the other payment clients, this one parses bodies with Gson.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConstants.getIppPayUrl(publicKey,clientSecrete))
                .client(okHttpClient).build();

        return retrofit;
    }
}
