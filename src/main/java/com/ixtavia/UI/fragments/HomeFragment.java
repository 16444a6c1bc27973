/*
 * Builds the home screen: reads the admin mobile number and balance from fragment arguments, loads
 * live results for the logged-in user into a list, and routes taps to other screens and popups.
 * getData fills one listData list shared with HomeResultAdapter, clearing it and notifying the
 * adapter on each response; view creation and pull-to-refresh both call it. Each home-data
 * response starts checkTelegram while AppConstants.SHOW_DIALOG is true, and showing that popup
 * clears the flag. The fragment must be attached to a HomeActivity, since onAttach casts its
 * context and every popup and intent uses that activity.
 */
package com.ixtavia.UI.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtavia.Adapter.HomeResultAdapter;
import com.ixtavia.Model.HomeDataOutputModel;
import com.ixtavia.Model.TelegramOutputModel;
import com.ixtavia.R;
import com.ixtavia.UI.AddPointsActivity;
import com.ixtavia.UI.GameActivity;
import com.ixtavia.UI.HomeActivity;
import com.ixtavia.UI.MumbaiJackpotActivity;
import com.ixtavia.UI.StarlineActivity;
import com.ixtavia.UI.WithdrawActivity;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.FragmentHomeBinding;

import in.payg.androidsdk.utils.AppConstants;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements HomeResultAdapter.OnClickListener{
    FragmentHomeBinding binding;
    /**
     * Set in onAttach by casting the context, so attaching to any other activity throws
     * ClassCastException.
     */
    HomeActivity homeActivity;
    HomeResultAdapter homeResultAdapter;
    LinearLayoutManager linearLayoutManager;
    private APIInterface apiInterface;
    SessionManager sessionManager;
    /**
     * Replaced in onCreateView by the "id" entry of the session's user details before getData
     * sends it.
     */
    private String userId = "d";
    /**
     * Overwritten from the "mobile" argument in onCreateView; used by the dial, WhatsApp and
     * withdraw actions.
     */
    private String adminphonenumber = "+xx xxxxxxxxxx";
    private String bal = "";
    /**
     * The same list object the adapter holds, so getData edits it in place instead of replacing
     * it.
     */
    private List<HomeDataOutputModel.Liveresult> listData;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        homeActivity = (HomeActivity) context;
    }

    /**
     * onCreateView reads the "mobile" and "bal" keys set here, so the fragment has to be created
     * through this factory.
     */
    public static HomeFragment newInstance(String adminMobile, String balance) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("mobile", adminMobile);
        args.putString("bal", balance);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts an activity of the given class from the host activity with no extras; the add button
     * of the withdraw popup uses it.
     */
    private void callactivity(Class callclass) {
        Intent homeIntent = new Intent(homeActivity, callclass);
        startActivity(homeIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The session, API client and user id are set up here, before getData at the end of this
        // method uses apiInterface and userId.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        sessionManager = new SessionManager(homeActivity);
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        userId = sessionManager.getUserDetails().get("id");


         adminphonenumber = getArguments().getString("mobile");
         bal = getArguments().getString("bal");

        binding.txtAdminMobile.setText(adminphonenumber);

        linearLayoutManager = new LinearLayoutManager(homeActivity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with this empty list, and rows arrive later through getData.
        listData = new ArrayList<>();
        homeResultAdapter = new HomeResultAdapter(homeActivity, listData, this);
        binding.recyclerView.setAdapter(homeResultAdapter);


        binding.depWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawPopup();
            }
        });

        binding.mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                binding.mySwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });

        binding.txtAdminMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPopup();
            }
        });

        binding.llStarLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star line and jackpot screens open only when Config.hasInternet reports a
                // connection; otherwise a toast appears in the middle of the screen.
                if (Config.hasInternet(homeActivity)) {
                    startActivity(new Intent(homeActivity, StarlineActivity.class));
                } else {
                    Config.toastyMiddle(homeActivity, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
                }
            }
        });

        binding.llMumbaiJackpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.hasInternet(homeActivity)) {
                    Intent homeIntent = new Intent(homeActivity, MumbaiJackpotActivity.class);
                    startActivity(homeIntent);
                } else {
                    Config.toastyMiddle(homeActivity, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
                }
            }
        });

        // First load; the progress bar stays visible until the response or the failure arrives.
        getData();
        return binding.getRoot();
    }

    /**
     * Popup with close, dial and WhatsApp actions for adminphonenumber; touching outside does not
     * close it.
     */
    public void callPopup() {
        final Dialog dialog = new Dialog(homeActivity);
        dialog.setContentView(R.layout.popup_call);
        dialog.setCanceledOnTouchOutside(false);

        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + adminphonenumber));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the dial action, this leaves the popup open behind the started app.
                openWhatsApp(adminphonenumber);
            }
        });

        Window dialogWindow = dialog.getWindow();

        WindowManager m = homeActivity.getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 85% of the default display width, e.g. 1080 px gives (int) 918.0 = 918 px;
        // every popup here is sized the same way.
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();

    }

    /**
     * Popup offering add-points and withdraw; neither action dismisses it, so it is still open
     * when the user comes back.
     */
    public void withdrawPopup() {
        final Dialog dialog = new Dialog(homeActivity);
        dialog.setContentView(R.layout.withdraw);
        dialog.setCanceledOnTouchOutside(false);

        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);


        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callactivity(AddPointsActivity.class);
            }
        });

        dialog.findViewById(R.id.with).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(homeActivity, WithdrawActivity.class);
                // WithdrawActivity gets the admin number under "mobile" and the balance string
                // from the "bal" argument under "points".
                homeIntent.putExtra("mobile",adminphonenumber);
                homeIntent.putExtra("points",bal);
                startActivity(homeIntent);
            }
        });

        Window dialogWindow = dialog.getWindow();

        WindowManager m = homeActivity.getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();

    }
    /**
     * Shows one row's name, its two bid times and its two result times, read-only; only btnclose
     * closes it.
     */
    public void openPopupBid(HomeDataOutputModel.Liveresult data) {
        final Dialog dialog = new Dialog(homeActivity);
        dialog.setContentView(R.layout.dialog_bid);
        dialog.setCanceledOnTouchOutside(false);

        Button btnclose = (Button) dialog.findViewById(R.id.btnclose);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView txtLoteryName=dialog.findViewById(R.id.txtLoteryName);
        TextView openResult=dialog.findViewById(R.id.openResult);
        TextView closedResult=dialog.findViewById(R.id.closedResult);
        TextView openBid=dialog.findViewById(R.id.openBid);
        TextView closedBid=dialog.findViewById(R.id.closedBid);
        txtLoteryName.setText(data.getLotteryName());
        // The bid fields take the lottery open and close times, while the result fields take
        // getOpentime and getClosetime.
        openBid.setText(data.getLotteryOpenTime());
        closedBid.setText(data.getLotteryCloseTime());
        openResult.setText(data.getOpentime());
        closedResult.setText(data.getClosetime());

        Window dialogWindow = dialog.getWindow();

        WindowManager m = homeActivity.getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();

    }

    private void openWhatsApp(String strMobile) {
        // Number is sent with the 91 country prefix
        String strNumber = "91" + strMobile;

        // The intent is pinned to the com.whatsapp package and started only if resolveActivity
        // finds a handler, so without that app the tap does nothing.
        PackageManager packageManager = homeActivity.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // The greeting is URL-encoded, so "Hello Admin !" is sent as "Hello+Admin+%21"; the
            // checked encoding exception falls into the catch below and is only printed.
            String url = "https://api.whatsapp.com/send?phone=" + strNumber + "&text=" + URLEncoder.encode("Hello Admin !", "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getCurrentVersionCode() {
        try {
            return homeActivity.getPackageManager()
                    .getPackageInfo(homeActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public void getData() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The request runs asynchronously and both callbacks touch binding, so they rely on the
        // view still existing when the reply comes.
        Call<HomeDataOutputModel> call1 = apiInterface.getHomeData(userId);
        call1.enqueue(new Callback<HomeDataOutputModel>() {
            @Override
            public void onResponse(Call<HomeDataOutputModel> call, Response<HomeDataOutputModel> response) {
                // SHOW_DIALOG starts the popup-status check on every home-data response while it
                // is true. telegramDialog sets it to false, so later refreshes skip the check.
                if (AppConstants.SHOW_DIALOG)
                    checkTelegram();
                // The spinner and the refresh indicator are cleared on success and on failure
                // alike.
                binding.mySwipeRefreshLayout.setRefreshing(false);
                binding.progressBar.setVisibility(View.GONE);
                HomeDataOutputModel data = response.body();
                // Cleared before the status check, so an empty body or a status other than 1
                // leaves an empty list instead of stale rows.
                listData.clear();

                // Rows are added only when a body exists and its status is 1; the adapter is
                // notified either way, as the list was cleared.
                if (data != null && data.getStatus() == 1) {
                    listData.addAll(data.getLiveresult());
                }
                homeResultAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<HomeDataOutputModel> call, Throwable t) {
                binding.mySwipeRefreshLayout.setRefreshing(false);
                binding.progressBar.setVisibility(View.GONE);
                // On failure the list keeps its previous rows and the adapter is not notified.
                call.cancel();
            }
        });

    }
    /**
     * Asks the server for the popup status. The popup opens only when a body exists,
     * getPopupStatus equals "true" ignoring case, and the host activity is not finishing, so no
     * dialog is attached to a closing window.
     */
    public void checkTelegram() {
        Call<TelegramOutputModel> call1 = apiInterface.get_popupstatus();
        call1.enqueue(new Callback<TelegramOutputModel>() {
            @Override
            public void onResponse(Call<TelegramOutputModel> call, Response<TelegramOutputModel> response) {
                TelegramOutputModel data = response.body();
                if (data != null && data.getPopupStatus().equalsIgnoreCase("true") && !homeActivity.isFinishing()) {

                    telegramDialog(data.getTelegramLink());
                }
            }

            @Override
            public void onFailure(Call<TelegramOutputModel> call, Throwable t) {
                call.cancel();
            }
        });

    }

    public void telegramDialog(final String link) {
        AppConstants.SHOW_DIALOG = false;
        final Dialog dialog = new Dialog(homeActivity);
        dialog.setContentView(R.layout.layout_telegram);
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches are both ignored, so only layoutOnline and
        // dissmisDialog close this popup.
        dialog.setCancelable(false);
        // The transparent window background lets the layout's own background shape show without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnclose = dialog.findViewById(R.id.layoutOnline);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + link)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(homeActivity, "App not found", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });


        ImageView dissmisDialog = dialog.findViewById(R.id.dissmisDialog);
        dissmisDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        Window dialogWindow = dialog.getWindow();

        WindowManager m = homeActivity.getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);

        dialog.show();

    }


    @Override
    public void onInfoClick(HomeDataOutputModel.Liveresult liveresult) {
        // An info tap on a row opens the read-only bid details popup for that row.
        openPopupBid(liveresult);
    }

    @Override
    public void onPlayClick(HomeDataOutputModel.Liveresult liveresult) {
        if (Config.hasInternet(homeActivity)) {
            Intent homeIntent = new Intent(homeActivity, GameActivity.class);
            // The tapped Liveresult goes whole as the "data" extra, which compiles only because
            // the model is Serializable or Parcelable.
            homeIntent.putExtra("data", liveresult);
            startActivity(homeIntent);
        } else {
            Config.toastyMiddle(homeActivity, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
        }
    }
}
