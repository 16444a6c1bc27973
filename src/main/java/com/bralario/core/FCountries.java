/*
 * Bottom sheet that inflates the same list layout as BottomDialog and fills its RecyclerView with
 * an ADCountry built by the two-argument constructor, with itself as the click listener. Unlike
 * BottomDialog, it takes no arguments, has no search box and passes no bank list to the adapter.
 */
package com.bralario.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralario.R;

public class FCountries extends BottomSheetDialogFragment implements ADCountry.OnItemClickListener {
    private ActBralaRio context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_coutries, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The host must be an ActBralaRio. A failed cast or lookup is printed and the list
            // keeps no adapter.
            context = (ActBralaRio) getActivity();
            RecyclerView listView = view.findViewById(R.id.list_view);
            listView.setLayoutManager(new LinearLayoutManager(context));
            // Because the two-argument constructor is used, banklist is not set on this adapter.
            listView.setAdapter(new ADCountry(context, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Taps are delivered here, but nothing is done with the id or the name.
     */
    @Override
    public void onItemClick(String id, String name) {
    }
}
