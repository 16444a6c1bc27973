/*
 * Shows a mobile number handed in at creation above a list of notices fetched from the server.
 * newInstance stores the number in the arguments, and onCreateView inflates the data-bound layout
 * and shows the number. When a network is available, onCreateView then calls getNotice, whose
 * callback fills the RecyclerView with a NoticeAdapter on status 1 or toasts the server's message.
 */
package com.ixtavia.UI.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtavia.Adapter.NoticeAdapter;
import com.ixtavia.Model.NoticeModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.FragmentNoticeBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The admin's notices, from noticeList, under the admin mobile. HomeActivity hosts it.
 */
public class NoticeFragment extends Fragment {
    FragmentNoticeBinding binding;

    /**
     * onCreateView reads the "mobile" argument back without a null check, so the fragment should
     * be made here rather than with its bare constructor.
     */
    public static NoticeFragment newInstance(String mobile) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false);
        binding.txtAdminMobile.setText(getArguments().getString("mobile"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (Config.hasInternet(getActivity())) {
            getNotice();
        } else {
            Config.toastyMiddle(getActivity(), "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
        }
        return binding.getRoot();
    }

    void getNotice() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The request is keyed by the session user's id, not by the mobile shown on screen.
        String userId = new SessionManager(getActivity()).getUserDetails().get("id");
        APIInterface apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        apiInterface.noticeList(userId).enqueue(new Callback<NoticeModel>() {
            @Override
            public void onResponse(Call<NoticeModel> call, Response<NoticeModel> response) {
                // The spinner is hidden first in both callbacks, whatever the outcome.
                binding.progressBar.setVisibility(View.GONE);
                NoticeModel data = response.body();
                if (data != null && data.getStatus() == 1) {
                    binding.recyclerView.setAdapter(new NoticeAdapter(getActivity(), data.getNoticeList(), null));
                } else if (data != null) {
                    Config.toastyerror(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoticeModel> call, Throwable t) {
                // A network failure only hides the spinner; nothing tells the user.
                binding.progressBar.setVisibility(View.GONE);
                call.cancel();
            }
        });
    }
}
