/*
 * Builds the profile list: each time the view is created it reads every stored baby through
 * BaseHelper, copies them into a new list and hands that list to BebeAdapter, which fills one card
 * per baby in a vertical RecyclerView.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.adapter.BebeAdapter;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The profile list: one card per baby with its name, age, sex and picture.
 */
public class BebeShow extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bebe_show, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_bebe);
        // A RecyclerView with no layout manager lays out no rows, so this is set before any list
        // can show.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is read once here, so a baby saved later appears only when this view is built
        // again.
        ArrayList<Bebe> bebes = new ArrayList<Bebe>(new BaseHelper(getActivity()).getAllBebe());
        recyclerView.setAdapter(new BebeAdapter(bebes, getActivity()));
        return view;
    }
}
