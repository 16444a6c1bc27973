/*
 * Declares the server calls as Retrofit methods. Callers get an implementation with
 * RetrofitClientInstance.getClient().create(APIInterface.class), call a method to get a Call and
 * enqueue it. Retrofit then encodes the arguments and parses the answer into the named model. The
 * calls cover device and password login, OTP, registration and MPIN, account recovery, game lists
 * and bids, results and histories, wallet and withdrawals, and payments. For payments, getSalt
 * returns each route's api and salt keys, and paymentRequest and checkPaymentStatus take an
 * api_key and a hash.
 */
package com.ixtavia.Utilities;

import com.ixtavia.Model.AddBid;
import com.ixtavia.Model.BidHistory;
import com.ixtavia.Model.CommonModel;
import com.ixtavia.Model.DateOutputModel;
import com.ixtavia.Model.ForgetPinModel;
import com.ixtavia.Model.ForgotPassword;
import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.Model.KuberJackpotModel;
import com.ixtavia.Model.LiveResultModel;
import com.ixtavia.Model.Login;
import com.ixtavia.Model.Lotterysubtype;
import com.ixtavia.Model.MarketRateModel;
import com.ixtavia.Model.NoticeModel;
import com.ixtavia.Model.Notification.NotificationList;
import com.ixtavia.Model.Otp;
import com.ixtavia.Model.OtpForgotPassword;
import com.ixtavia.Model.OtpMobileModel;
import com.ixtavia.Model.PassbookModel;
import com.ixtavia.Model.Profile.ProfileGet;
import com.ixtavia.Model.Profile.ProfileUpdate;
import com.ixtavia.Model.Register;
import com.ixtavia.Model.Starline.StarlineMainList;
import com.ixtavia.Model.TelegramOutputModel;
import com.ixtavia.Model.TopWinnerModel;
import com.ixtavia.Model.TransactionModel;
import com.ixtavia.Model.TypeOutputModel;
import com.ixtavia.Model.UPIModel;
import com.ixtavia.Model.UserNameOutputModel;
import com.ixtavia.Model.WalletTransactionList.Wallet_TransactionList;
import com.ixtavia.Model.userPoints;
import com.ixtavia.bralario.BralaRioInputModel;
import com.ixtavia.bralario.BralaRioOutputModel;
import com.ixtavia.bralario.SaltKeysOutputModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's server contract, and the one the local server replacement follows: each call is a
 * form POST to BASE_URL + the method name, one field per argument; the JSON keys of the answers
 * are those of the Model classes. createOrder, paymentRequest and checkPaymentStatus go to the
 * payment hosts instead.
 */
public interface APIInterface {

    /**
     * Signs in by device id alone and sends the push token in the same request; no username or
     * password travels with it.
     */
    @FormUrlEncoded @POST("loginbydevice_id")
    Call<Login> loginbydevice_id(@Field("device_id") String deviceId, @Field("fcm_token") String fcmToken);

    @FormUrlEncoded @POST("login")
    Call<Login> login(@Field("username") String username, @Field("password") String password);

    /**
     * Requests the signup OTP with the same username, mobile, password, device_id and model fields
     * that doRegister sends alongside otp_status and referral.
     */
    @FormUrlEncoded @POST("doOtpget")
    Call<Otp> doOtpget(@Field("username") String username, @Field("mobile") String mobile, @Field("password") String password, @Field("device_id") String deviceId, @Field("model") String model);

    /**
     * Every field here is a String, otp_status included; only the page fields and paymentRequest's
     * amount are numbers.
     */
    @FormUrlEncoded @POST("doRegister")
    Call<Register> doRegister(@Field("otp_status") String otpStatus, @Field("username") String username, @Field("mobile") String mobile, @Field("password") String password, @Field("device_id") String deviceId, @Field("referral") String referral, @Field("model") String model);

    @FormUrlEncoded @POST("createMpin")
    Call<CommonModel> createMpin(@Field("user_id") String userId, @Field("pin") String pin);

    /**
     * Unlike createMpin, the check also posts device_id.
     */
    @FormUrlEncoded @POST("checkmpin")
    Call<CommonModel> checkmpin(@Field("user_id") String userId, @Field("pin") String pin, @Field("device_id") String deviceId);

    /**
     * Overloaded with the next method on the same path. Java picks one by its parameter list,
     * while the server sees different field names (user_id versus mobile, otp_status and otp).
     */
    @FormUrlEncoded @POST("getUserName")
    Call<UserNameOutputModel> getUserName(@Field("user_id") String userId);

    /** Same path, told apart by its fields: forgot username, with the OTP the user typed, which the server checks. */
    @FormUrlEncoded @POST("getUserName")
    Call<ForgotPassword> getUserName(@Field("mobile") String mobile, @Field("otp_status") String otpStatus, @Field("otp") String otp);

    /**
     * Takes only the mobile and answers with the same model as the forgot-password OTP request
     * below.
     */
    @FormUrlEncoded @POST("findusernamebymobile")
    Call<OtpForgotPassword> findusernamebymobile(@Field("mobile") String mobile);

    @FormUrlEncoded @POST("doforgotpassowrd_otpgenreat")
    Call<OtpForgotPassword> doforgotpassowrd_otpgenreat(@Field("mobile") String mobile, @Field("device_id") String deviceId, @Field("model") String model, @Field("flag") String flag);

    /**
     * Sets the new password for a mobile; neither an OTP nor a user id is sent with it.
     */
    @FormUrlEncoded @POST("doforgotpassowrd")
    Call<ForgotPassword> doforgotpassowrd(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded @POST("forgetmpin")
    Call<ForgetPinModel> forgetmpin(@Field("mobile") String mobile, @Field("user_id") String userId);

    /**
     * resendotp posts an otp value with the mobile, while sendotp below posts the mobile alone.
     */
    @FormUrlEncoded @POST("resendotp")
    Call<OtpMobileModel> resendotp(@Field("mobile") String mobile, @Field("otp") String otp);

    @FormUrlEncoded @POST("sendotp")
    Call<OtpMobileModel> sendotp(@Field("mobile") String mobile);

    @FormUrlEncoded @POST("domyprofile")
    Call<ProfileGet> domyprofile(@Field("user_id") String userId);

    /**
     * Profile changes, bank details included, go in one request together with an OTP.
     */
    @FormUrlEncoded @POST("doUpdateProfile")
    Call<ProfileUpdate> doUpdateProfile(@Field("user_id") String userId, @Field("username") String username, @Field("bank_name") String bankName, @Field("account_holder_name") String holder, @Field("account_number") String accountNumber, @Field("ifsc_code") String ifsc, @Field("otp") String otp);

    @FormUrlEncoded @POST("getHomeData")
    Call<HomeDataOutputModel> getHomeData(@Field("user_id") String userId);

    @GET("get_popupstatus")
    Call<TelegramOutputModel> get_popupstatus();

    @FormUrlEncoded @POST("getLotteryByGameTime")
    Call<DateOutputModel> getLotteryByGameTime(@Field("lottery_id") String lotteryId, @Field("closelottery_id") String closeLotteryId, @Field("game_type") String gameType);

    /**
     * Adds a date field to the three fields of getLotteryByGameTime.
     */
    @FormUrlEncoded @POST("getLotteryByDate")
    Call<TypeOutputModel> getLotteryByDate(@Field("lottery_id") String lotteryId, @Field("closelottery_id") String closeLotteryId, @Field("game_type") String gameType, @Field("date") String date);

    /** bids: JSON array of {selectdate, lottery_name, userid, lottery_type, digit, point[, game_type]}. */
    @FormUrlEncoded @POST("doaddBid")
    Call<AddBid> doaddBid(@Field("user_id") String userId, @Field("total") String total, @Field("bids") String bids);

    /**
     * The same as doaddBid plus a time field.
     */
    @FormUrlEncoded @POST("doaddStarlineBid")
    Call<AddBid> doaddStarlineBid(@Field("user_id") String userId, @Field("total") String total, @Field("time") String time, @Field("bids") String bids);

    /**
     * The same three fields as doaddBid, on its own path.
     */
    @FormUrlEncoded @POST("addjackpotlotterybid")
    Call<AddBid> addjackpotlotterybid(@Field("user_id") String userId, @Field("total") String total, @Field("bids") String bids);

    @FormUrlEncoded @POST("dostarlineList")
    Call<StarlineMainList> dostarlineList(@Field("user_id") String userId);

    @FormUrlEncoded @POST("starlineLotteryList")
    Call<Lotterysubtype> starlineLotteryList(@Field("user_id") String userId, @Field("starline_id") String starlineId);

    @FormUrlEncoded @POST("jacklotteryList")
    Call<KuberJackpotModel> jacklotteryList(@Field("user_id") String userId);

    @FormUrlEncoded @POST("liveResult")
    Call<LiveResultModel> liveResult(@Field("user_id") String userId);

    @FormUrlEncoded @POST("getMarketRate")
    Call<MarketRateModel> getMarketRate(@Field("user_id") String userId);

    /** type: main, star or jackpot. */
    @FormUrlEncoded @POST("winnerList")
    Call<TopWinnerModel> winnerList(@Field("user_id") String userId, @Field("type") String type);

    /** type: bid or win. */
    @FormUrlEncoded @POST("bidHistory")
    Call<BidHistory> bidHistory(@Field("user_id") String userId, @Field("type") String type);

    /**
     * page is an int that Retrofit writes as decimal text, so 2 becomes "2"; userpassbook and
     * doTransactionhistory page the same way.
     */
    @FormUrlEncoded @POST("donotificationlist")
    Call<NotificationList> donotificationlist(@Field("user_id") String userId, @Field("page") int page);

    @FormUrlEncoded @POST("noticeList")
    Call<NoticeModel> noticeList(@Field("user_id") String userId);

    @FormUrlEncoded @POST("userpassbook")
    Call<PassbookModel> userpassbook(@Field("user_id") String userId, @Field("page") int page);

    @FormUrlEncoded @POST("douserPoints")
    Call<userPoints> douserPoints(@Field("user_id") String userId);

    @FormUrlEncoded @POST("getUpiInfo")
    Call<UPIModel> getUpiInfo(@Field("user_id") String userId);

    @FormUrlEncoded @POST("doTransactionhistory")
    Call<Wallet_TransactionList> doTransactionhistory(@Field("user_id") String userId, @Field("page") int page);

    /**
     * Stores a payment's approval and transaction references with its amount, source and status,
     * all as text.
     */
    @FormUrlEncoded @POST("insertPaymentTransaction")
    Call<TransactionModel> insertPaymentTransaction(@Field("approval_ref") String approvalRef, @Field("trans_id") String transId, @Field("trans_ref_no") String transRefNo, @Field("user_id") String userId, @Field("amount") String amount, @Field("source") String source, @Field("status") String status);

    /**
     * points is sent as text, not a number, like amount in the calls on either side.
     */
    @FormUrlEncoded @POST("withdraw")
    Call<CommonModel> withdraw(@Field("user_id") String userId, @Field("points") String points, @Field("type") String type);

    /**
     * Records an order id with the payer's name, mobile and amount.
     */
    @FormUrlEncoded @POST("addpaymentTable")
    Call<CommonModel> addpaymentTable(@Field("user_id") String userId, @Field("name") String name, @Field("mobile") String mobile, @Field("amount") String amount, @Field("order_id") String orderId);

    /**
     * Another GET with no fields; SaltKeysOutputModel holds the per-route keys and the
     * payment_status switch.
     */
    @GET("getSalt")
    Call<SaltKeysOutputModel> getSalt();

    /** On getClientPaymentBralaRio: a JSON body. */
    @POST("createOrder")
    Call<BralaRioOutputModel> createOrder(@Body BralaRioInputModel input);

    /** On getClientPayment / getClientPaymentNew (no converter): the raw answer. */
    @FormUrlEncoded @POST("paymentrequest")
    Call<ResponseBody> paymentRequest(@Field("api_key") String apiKey, @Field("order_id") String orderId, @Field("mode") String mode, @Field("amount") double amount, @Field("currency") String currency, @Field("description") String description, @Field("name") String name, @Field("email") String email, @Field("phone") String phone, @Field("city") String city, @Field("country") String country, @Field("zip_code") String zipCode, @Field("return_url") String returnUrl, @Field("udf1") String udf1, @Field("hash") String hash);

    /**
     * Answers raw like paymentRequest, so the caller reads the ResponseBody itself and must close
     * it to free the connection, as OkHttp requires.
     */
    @FormUrlEncoded @POST("paymentstatus")
    Call<ResponseBody> checkPaymentStatus(@Field("api_key") String apiKey, @Field("order_id") String orderId, @Field("hash") String hash);
}
