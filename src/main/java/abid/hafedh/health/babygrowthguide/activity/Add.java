/*
 * Lets the user enter three measures for one profile (Poids, Taille and Crane) and saves each as a
 * record for the month after the one the database reports for that measure. On creation it gets
 * the profile id from the host BGG activity and asks BaseHelper for each measure's month. It shows
 * that month plus one in the field's hint. Each add button checks that its field is not empty,
 * parses the text with mesure and saves the value only when it falls inside that measure's range.
 * It then re-queries the month, refreshes the hint and clears the field. The id and the three
 * month strings are shared between onCreateView and the click listeners.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Crane;
import abid.hafedh.health.babygrowthguide.model.Poids;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Add extends Fragment {
    private EditText textPoids, textTaille, textCrane;
    private TextInputLayout inputLayoutPoids, inputLayoutTaille, inputLayoutCrane;
    private Button addPoids, addTaille, addCrane;
    /**
     * Month labels for the next record of each measure, kept as decimal strings; each is the
     * database month plus one and goes both into the hint and into the saved record.
     */
    private String sP, sT, sC;
    private Long id;
    private BaseHelper data;
    private BGG act;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        final View view = inflater.inflate(R.layout.add_poids, container, false);

        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textPoids = (EditText) view.findViewById(R.id.input_add_poids);
        textTaille = (EditText) view.findViewById(R.id.input_add_taille);
        textCrane = (EditText) view.findViewById(R.id.input_add_crane);

        inputLayoutPoids = (TextInputLayout) view.findViewById(R.id.input_layout_add_poids);
        inputLayoutTaille = (TextInputLayout) view.findViewById(R.id.input_layout_add_taille);
        inputLayoutCrane = (TextInputLayout) view.findViewById(R.id.input_layout_add_crane);

        // Pan the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible.
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        addPoids = (Button) view.findViewById(R.id.addPoids);
        addTaille= (Button) view.findViewById(R.id.addTaille);
        addCrane = (Button) view.findViewById(R.id.addCrane);

        data=new BaseHelper(getActivity());

        // The host must be BGG; the cast throws otherwise. The id is the chosen profile's database
        // id, taken once here, so changing the selection later does not affect this fragment.
        act=(BGG)getActivity() ;
        id=act.getId();


        // Integer.parseInt throws NumberFormatException if the returned month is not a whole
        // number, which would abort onCreateView. Example: "3" becomes 4 and sP holds "4".
        sP=data.getPoidsMois(id);
        int iP = Integer.parseInt(sP)+1;
        sP=String.valueOf(iP);

        sT=data.getTailleMois(id);
        int iT = Integer.parseInt(sT)+1;
        sT=String.valueOf(iT);

        sC=data.getCraneMois(id);
        int iC = Integer.parseInt(sC)+1;
        sC=String.valueOf(iC);



        // With sP at "4" the weight hint reads poids_age, then 4, then mois, joined by spaces.
        inputLayoutPoids.setHint(getString(R.string.poids_age)+" "+sP+" "+getString(R.string.mois));
        inputLayoutTaille.setHint(getString(R.string.taille_age)+" "+sT+" "+getString(R.string.mois));
        inputLayoutCrane.setHint(getString(R.string.crane_age)+" "+sC+" "+getString(R.string.mois));

        addPoids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textPoids.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(getActivity(), R.string.err_msg_poids, Toast.LENGTH_LONG);
                    toast.show();

                }
                else{
                    // The profile is looked up on every click and attached to the new record,
                    // which holds the text as typed and the month in sP at the moment of the
                    // click.
                    Bebe b=data.getBebeById(id);

                    Poids p = new Poids(textPoids.getText().toString(),sP, b);

                    // Accepted weights are 2 to 15 inclusive; anything outside, or text that is not
                    // a number, gets the error toast and is not saved.
                    final float nPoids = mesure(textPoids.getText().toString());
                    // The single | evaluates both comparisons. For example, 1.5 is rejected as
                    // below 2, 15 is saved, 15.1 is rejected, and the -1 that mesure returns for
                    // unparseable text is always rejected.
                    if (nPoids > 15 | nPoids < 2) {
                        Toast t = Toast.makeText(getActivity(), R.string.enregistrement_err, Toast.LENGTH_LONG);
                        t.show();

                    } else {

                        data.savePoids(p);
                        Toast t = Toast.makeText(getActivity(), R.string.enregistrement, Toast.LENGTH_LONG);
                        t.show();
                    }

                    // This runs whether or not the value was saved. After a save, the hint moves
                    // on to whatever month the database now reports plus one; after a rejection,
                    // it is recomputed from unchanged data.
                    sP=data.getPoidsMois(id);
                    int iP = Integer.parseInt(sP)+1;
                    sP=String.valueOf(iP);
                    inputLayoutPoids.setHint(getString(R.string.poids_age)+" "+sP+" "+getString(R.string.mois));
                    // The field is cleared even after a rejected value, so the user must type it
                    // again.
                    textPoids.setText("");


                }

            }
        });

        addTaille.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textTaille.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(getActivity(), R.string.err_msg_taille, Toast.LENGTH_LONG);
                    toast.show();

                }
                else{
                    Bebe b=data.getBebeById(id);

                    Taille t = new Taille(textTaille.getText().toString(),sT, b);

                    // The parsed value decides the range check below, while the record built above
                    // keeps the raw text.
                    final float nTaille = mesure(textTaille.getText().toString());

                    if (textTaille.getText().toString().equals(null)) {
                        Toast toast = Toast.makeText(getActivity(), R.string.err_msg_taille, Toast.LENGTH_LONG);
                        toast.show();

                    }

                    // Height accepts 40 to 100 inclusive. For example, 39.9 and -1 are rejected,
                    // and 100 is saved.
                    if (nTaille > 100 | nTaille < 40) {
                        Toast toast = Toast.makeText(getActivity(), R.string.enregistrement_err, Toast.LENGTH_LONG);
                        toast.show();
                    } else {

                        data.saveTaille(t);
                        Toast toast = Toast.makeText(getActivity(), R.string.enregistrement, Toast.LENGTH_LONG);
                        toast.show();
                    }

                    // This follows the same refresh as for weight: re-query, add one, update the
                    // hint, clear the field.
                    sT=data.getTailleMois(id);
                    int iT = Integer.parseInt(sT)+1;
                    sT=String.valueOf(iT);
                    inputLayoutTaille.setHint(getString(R.string.taille_age)+" "+sT+" "+getString(R.string.mois));
                    textTaille.setText("");


                }

            }
        });

        addCrane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textCrane.getText().toString().equals("")) {

                    Toast toast = Toast.makeText(getActivity(), R.string.err_msg_crane, Toast.LENGTH_LONG);
                    toast.show();

                }
                else{
                    Bebe b=data.getBebeById(id);

                    // The record is built before the range check, but it is saved only in the else
                    // branch below.
                    Crane c = new Crane(textCrane.getText().toString(),sC, b);

                    // Valid range is 20 to 70 inclusive.
                    final float nCrane = mesure(textCrane.getText().toString());
                    if (nCrane > 70 | nCrane < 20) {
                        Toast t = Toast.makeText(getActivity(), R.string.enregistrement_err, Toast.LENGTH_LONG);
                        t.show();

                    } else {


                        data.saveCrane(c);
                        Toast t = Toast.makeText(getActivity(), R.string.enregistrement, Toast.LENGTH_LONG);
                        t.show();
                    }

                    // The head-size month is refreshed the same way, saved or not.
                    sC=data.getCraneMois(id);
                    int iC = Integer.parseInt(sC)+1;
                    sC=String.valueOf(iC);
                    inputLayoutCrane.setHint(getString(R.string.crane_age)+" "+sC+" "+getString(R.string.mois));
                    textCrane.setText("");



                }

            }
        });

        return view;
    }

    /**
     * The number typed in a measure field, or -1, below every accepted range, for text that is not
     * a number, such as a lone decimal point.
     */
    static float mesure(String text) {
        try {
            // Float.parseFloat accepts surrounding whitespace and decimal forms such as "3.5" or
            // "3e1".
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
