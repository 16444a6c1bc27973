/*
 * Sends one HTTP request on a background thread through AsyncTask and OkHttp, then turns the body
 * into an FApiResult for a listener on the main thread. Callers set the listener and, for GET,
 * call setTypeGet before one of the request methods, each of which calls execute. An AsyncTask
 * instance runs only once, so each request needs a new FRestApi. Pay-process data and card type
 * are kept in static fields that callers read after the callback.
 */
package com.bralario.util;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bralario.models.Customer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class FRestApi extends AsyncTask<String, Integer, String> {

    /**
     * A system property overrides the default URL when set.
     */
    public static final String BASE_URL = System.getProperty("payment.api_url", "https://api.bralario.com/api/v1/");
    private static final String CARDBASE_URL = System.getProperty("payment.bin_url", "https://lookup.binlist.net/");
    private ResponseListener listener;
    public enum REQ_TYPE {POST, GET}
    /**
     * POST is the default, so a GET request must call setTypeGet before a request method.
     */
    private REQ_TYPE httpType = REQ_TYPE.POST;
    private RequestBody requestBody;
    /**
     * Static and shared by all instances, so the latest response overwrites what getPayProcessData and
     * getCardType return.
     */
    private static JSONObject data;
    private static String cardType;
    /**
     * Set by requestCardType, so only that request's own response is parsed for a type field.
     */
    private boolean iscardapi = false;

    public void setTypeGet() {
        httpType = REQ_TYPE.GET;
    }

    public void setCallBackListener(ResponseListener finishedListener) {
        this.listener = finishedListener;
    }

    public void requestTestApi( String key, String Order, Customer customer, JSONObject data) {
        // customer and its phone object must be non-null, or this throws before the task starts.
        requestBody = createBody(data.toString());
        // Query values are encoded so that characters like '&' cannot add parameters
        execute(System.getProperty("payment.test_api_url", "https://api.bralario.com/apitest/v1/") + "transaction/open/order/" + key + "/response?"+"name="+Uri.encode(customer.getName())+"&email="+Uri.encode(customer.getEmail())+"&phone="+Uri.encode(customer.getPhoneObj().getMobNumber())+"&order_id="+Uri.encode(Order));
    }



    /**
     * Sets the JSON body before executing, so a POST carries data.
     */
    public void requestApi(String url, JSONObject data) {
        requestBody = createBody(data.toString());
        requestApi(url);
    }


    private RequestBody createBody(String data) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(data, type);
    }

    /**
     * url is a relative path appended to BASE_URL. With the default POST and no body set, building
     * the request throws and doInBackground returns the empty string.
     */
    public void requestApi(String url) {
        String fullUrl = BASE_URL + url;
        execute(fullUrl);
    }

    /**
     * The flag is set before execute so onPostExecute reads the type field from this response. The
     * HTTP method still follows httpType.
     */
    public void requestCardType(String url) {
        iscardapi = true;
        execute(CARDBASE_URL + url);
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Connect and write timeouts are 5 seconds; the read timeout is 300 * 100 = 30000
            // seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .cache(null)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(300 * 100, TimeUnit.SECONDS)
                    .build();

            Request.Builder request = new Request.Builder();
            request.url(urls[0]);
            request.addHeader("Content-Type", "application/json");
            if (httpType == REQ_TYPE.GET) {
                request.get();
            } else {
                request.post(requestBody);
            }

            Response response = client.newCall(request.build()).execute();
            ResponseBody body = response.body();
            // A missing body becomes the empty string, which onPostExecute treats as an error.
            String data = body == null ? "" : body.string();
            data = FUtils.clearNull(data);

            return data;
        } catch (Exception e) {
            // Any network or I/O failure returns the empty string, which becomes the error result.
            return "";
        }
    }

    Gson getGSONObj() {
        return new GsonBuilder().create();
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        try {
            // Without a listener the response is dropped and no static field is updated.
            if (listener == null)
                return;

            // An empty body or a gateway-timeout page gives the listener a result carrying only
            // "Payment Error".
            if (response.isEmpty() || response.contains("504 Gateway Time-out")) {
                FApiResult result = new FApiResult();
                result.setMessage("Payment Error");
                listener.onResponse(result);
            }
            else if(response.contains("Redirectng..."))
            {
                // Matched on this literal marker text. When present, data.pay_process is kept for
                // getPayProcessData.
                data = new JSONObject(response).getJSONObject("data").getJSONObject("pay_process");
                listener.onResponse(getGSONObj().fromJson(response, FApiResult.class));
            }
            else {
                if(iscardapi) {
                    // Cleared before parsing, so an instance reports a card type at most once.
                    iscardapi=false;
                    // A response without a type field throws and falls to the catch, which sends
                    // the error result.
                    cardType=new JSONObject(response).getString("type");
                }
                listener.onResponse(getGSONObj().fromJson(response, FApiResult.class));
            }


        } catch (Exception e) {
            // If parsing throws, the listener gets the same error result as an empty body.
            e.printStackTrace();
            FApiResult result = new FApiResult();
            result.setMessage("Payment Error");
            listener.onResponse(result);
        }
    }

    public interface ResponseListener {
        void onResponse(FApiResult resultObj);
    }

    /**
     * Returns null until a response with the marker text has been parsed.
     */
    public static JSONObject getPayProcessData (){
        return data;
    }
    public static String getCardType (){
        return cardType;
    }
}
