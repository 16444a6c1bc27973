package com.bralario.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralario.R;
import com.bralario.models.BankList;

import java.util.ArrayList;

/**
 * Bank picker sheet with a search box. Choosing a bank dismisses the sheet and passes the id and
 * name to the hosting ActBralaRio.
 */
public class BottomDialog extends BottomSheetDialogFragment implements ADCountry.OnItemClickListener {
    RecyclerView listView;
    private ActBralaRio context;
    EditText bank_search_et;
    /**
     * These are static and set by newInstance. The bank list is also kept in the arguments, so a
     * sheet the system recreates in a new process reads it from there.
     */
    static ArrayList<BankList.All> allbankArrayList;
    static ArrayList<BankList.All> filteredList = new ArrayList<>();

    public static BottomDialog newInstance(ArrayList<BankList.All> pAllbankArrayList) {
        allbankArrayList = pAllbankArrayList;
        filteredList = new ArrayList<>();
        BottomDialog dialog = new BottomDialog();
        Bundle args = new Bundle();
        args.putSerializable("banks", pAllbankArrayList);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_coutries, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The host must be an ActBralaRio. A failed cast here is printed and swallowed, and the
            // adapter is not set.
            context = (ActBralaRio) getActivity();
            allbankArrayList = (ArrayList<BankList.All>) requireArguments().getSerializable("banks");
            listView = view.findViewById(R.id.list_view);
            bank_search_et = view.findViewById(R.id.bank_search_et);
            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setAdapter(new ADCountry(context, this, allbankArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bank_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rebuilds matches from the full allbankArrayList. It uses a
                // case-insensitive substring test on the trimmed query, so an empty query matches
                // every bank.
                ArrayList<BankList.All> filterdNames = new ArrayList<>();
                //looping through existing elements
                for (BankList.All s : allbankArrayList) {
                    //if the existing elements contains the search input
                    if (s.label.toLowerCase().contains(editable.toString().trim().toLowerCase())) {
                        //adding the element to filtered list
                        filterdNames.add(s);
                    }
                }
                // With no match a toast is shown, and an empty adapter is still set below.
                if (filterdNames.size() == 0) {
                    Toast.makeText(context, "No Bank Available", Toast.LENGTH_SHORT).show();
                }
                // Four or fewer matches, zero included, hide the soft keyboard so the short list
                // shows.
                if (filterdNames.size() <= 4) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(bank_search_et.getWindowToken(), 0);
                }
                // A new adapter is built per edit. filteredList is not updated by the filtering.
                listView.setAdapter(new ADCountry(context, BottomDialog.this, filterdNames));
                Log.e("TAG", " RecyclerView listView: " + filteredList.size() + editable.toString());
            }
        });
    }


    @Override
    public void onItemClick(String id, String name) {
        try {
            // Dismisses first. context is a field, so the call below still reaches the activity.
            dismiss();
            context.getSelectedBankDetails(id, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
