/*
 * Lets the user correct three stored measurements (weight, height and head size) for the baby
 * whose id the host BGG activity reports. For each kind, onCreateView loads the month string and
 * value from BaseHelper, shows the month in the field's hint and the value in the field, and
 * attaches a click listener to the matching button. Each listener rejects empty or out-of-range
 * input with a toast; otherwise it deletes the stored entry for that id and month and saves a new
 * one with the same month. After each attempt it rereads the month and value to refresh the hint
 * and the field.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Crane;
import abid.hafedh.health.babygrowthguide.model.Poids;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Edit extends Fragment {


    private BaseHelper data;
    /**
     * Month strings of the entries being edited, one per kind. The listeners reassign them after
     * each save attempt, so later clicks use the refreshed month.
     */
    private String sP, sT, sC;

    private EditText textPoids;
    private EditText textTaille;
    private EditText textCrane;
    int iP, iT, iC;
    private TextInputLayout inputLayoutPoids, inputLayoutTaille, inputLayoutCrane;
    private ImageButton editPoids, editTaille, editCrane;
    private BGG act;
    /**
     * Baby id taken from the host activity once per view; every read and write in the listeners
     * uses it.
     */
    private Long id;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_poids, container, false);

        // An ad request is built and loaded each time the view is created.
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        textPoids = (EditText) view.findViewById(R.id.input_edit_poids);
        textTaille = (EditText) view.findViewById(R.id.input_edit_taille);
        textCrane = (EditText) view.findViewById(R.id.input_edit_crane);

        inputLayoutPoids = (TextInputLayout) view.findViewById(R.id.input_layout_edit_poids);
        inputLayoutTaille = (TextInputLayout) view
                .findViewById(R.id.input_layout_edit_taille);
        inputLayoutCrane = (TextInputLayout) view
                .findViewById(R.id.input_layout_edit_crane);


        // ADJUST_PAN moves the window so the focused field stays visible above the soft keyboard,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        editPoids = (ImageButton) view.findViewById(R.id.updatePoids);
        editTaille = (ImageButton) view.findViewById(R.id.updateTaille);
        editCrane = (ImageButton) view.findViewById(R.id.updateCrane);



        data = new BaseHelper(getActivity());

        // The host must be a BGG activity; otherwise the cast throws ClassCastException.
        act = (BGG) getActivity();
        id = act.getId();
        sP = data.getPoidsMois(id);
        // parseInt needs the month strings from BaseHelper to be integer text. Any other text
        // throws NumberFormatException and stops view creation.
        iP = Integer.parseInt(sP);
        sT = data.getTailleMois(id);
        iT = Integer.parseInt(sT);

        sC = data.getCraneMois(id);
        iC = Integer.parseInt(sC);




        inputLayoutPoids.setHint(getString(R.string.poids_age) + " "
                + sP + " " + getString(R.string.mois));
        // toString() needs a non-null value from getPoidsValue; the same holds for height and head
        // size below.
        textPoids.setText(data.getPoidsValue(id).toString());

        editPoids.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast toast;

                // Only empty text is rejected here. Other non-numeric text is rejected with the
                // out-of-range values below.
                if (textPoids.getText().toString().equals("")) {

                    toast = Toast.makeText(getActivity(), R.string.err_msg_poids,
                            Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // The Poids object is built before the range check, from the entered text, the
                    // current month sP and the baby, and it is saved only if the check passes.
                    Bebe b = data.getBebeById(id);
                    Poids t = new Poids(textPoids.getText()
                            .toString(), sP,b);


                    // Non-numeric text reads as -1 and is rejected. Weight is accepted from 2 to 15
                    // inclusive: 15 is saved and 15.1 is rejected.
                    float nPoids = Add.mesure(textPoids.getText().toString());
                    if (nPoids > 15 | nPoids < 2) {
                        toast = Toast.makeText(getActivity(),
                                R.string.enregistrement_err, Toast.LENGTH_LONG);
                        toast.show();
                    } else {

                        // The entry for this id and month sP is deleted before the replacement,
                        // built with the same sP, is saved.
                        data.deletePoids(id, sP);
                        data.savePoids(t);

                        toast = Toast.makeText(getActivity(),
                                R.string.modification, Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // This refresh runs after both accepted and rejected input, so a rejected
                    // value in the field is replaced by the stored one.
                    sP = data.getPoidsMois(id);
                    inputLayoutPoids.setHint(getString(R.string.poids_age) + " " + sP + " " + getString(R.string.mois));
                    textPoids.setText(data.getPoidsValue(id).toString());
                }
            }
        });


        inputLayoutTaille.setHint(getString(R.string.taille_age) + " "
                + sT + " " + getString(R.string.mois));
        textTaille.setText(data.getTailleValue(id).toString());

        editTaille.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast toast;

                if (textTaille.getText().toString().equals("")) {

                    toast = Toast.makeText(getActivity(), R.string.err_msg_taille,
                            Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Bebe b = data.getBebeById(id);
                    Taille t = new Taille(textTaille
                            .getText().toString(), sT,b);


                    // Height is accepted from 40 to 100 inclusive: 100 is saved and 100.5 is
                    // rejected.
                    float nTaille = Add.mesure(textTaille.getText().toString());
                    if (nTaille > 100 | nTaille < 40) {
                        toast = Toast.makeText(getActivity(),
                                R.string.enregistrement_err, Toast.LENGTH_LONG);
                        toast.show();
                    } else {

                        // Same order as for weight: delete by id and sT, then save the entry built
                        // with that month.
                        data.deleteTaille(id, sT);
                        data.saveTaille(t);

                        toast = Toast.makeText(getActivity(),
                                R.string.modification, Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // Runs after accepted and rejected input alike, so the stored value comes back
                    // into the field after a rejection.
                    sT = data.getTailleMois(id);
                    inputLayoutTaille.setHint(getString(R.string.taille_age) + " " + sT +  " " + getString(R.string.mois));
                    textTaille.setText(data.getTailleValue(id).toString());
                }
            }
        });







        inputLayoutCrane.setHint(getString(R.string.crane_age) + " "
                + sC + " " + getString(R.string.mois));
        textCrane.setText(data.getCraneValue(id).toString());

        editCrane.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast toast;

                if (textCrane.getText().toString().equals("")) {

                    toast = Toast.makeText(getActivity(), R.string.err_msg_crane,
                            Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Bebe b = data.getBebeById(id);
                    Crane t = new Crane(textCrane.getText()
                            .toString(), sC,b);


                    float nCrane = Add.mesure(textCrane.getText().toString());
                    // Head size is accepted from 20 to 70 inclusive: 19.9 is rejected and 20 is
                    // saved.
                    if (nCrane > 70 | nCrane < 20) {
                        toast = Toast.makeText(getActivity(),
                                R.string.enregistrement_err, Toast.LENGTH_LONG);
                        toast.show();
                    } else {

                        // Delete by id and sC, then save the entry built with the same month.
                        data.deleteCrane(id, sC);
                        data.saveCrane(t);

                        toast = Toast.makeText(getActivity(),
                                R.string.modification, Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // The hint and field are refreshed from the database whether or not the value
                    // was saved.
                    sC = data.getCraneMois(id);
                    inputLayoutCrane.setHint(getString(R.string.crane_age) + " " + sC +  " " + getString(R.string.mois));
                    textCrane.setText(data.getCraneValue(id).toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onDetach() {

        super.onDetach();
    }

}
