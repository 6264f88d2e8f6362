/*
 * Fragment that only inflates the map layout and adds no behaviour of its own.
 */
package com.app.amento.holybloodhealthservices.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.amento.holybloodhealthservices.R;

public class MapFragment extends Fragment {

    /**
     * Empty public constructor, which the framework uses when it recreates the fragment.
     */
    public MapFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_map, container, false);
    }



}
