package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Crane;
import abid.hafedh.health.babygrowthguide.model.Poids;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Screen for adding a baby: name, birth date, sex and the birth weight, height and head size. The
 * birth measures are saved at month "0", the month that Add and Edit count from.
 */
public class HomeFragment extends Fragment {
    private EditText textName, textDate, textPoids, textTaille, textCrane;
    private RadioGroup radioSexe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);

        textName = (EditText) view.findViewById(R.id.input_name);
        textDate = (EditText) view.findViewById(R.id.input_date_naissance);
        textPoids = (EditText) view.findViewById(R.id.input_poids);
        textTaille = (EditText) view.findViewById(R.id.input_taille);
        textCrane = (EditText) view.findViewById(R.id.input_crane);
        radioSexe = (RadioGroup) view.findViewById(R.id.radio_sexe);

        // The date field takes no typing: the picker writes the date into it.
        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogue.newInstance(textDate.getText().toString())
                        .show(getFragmentManager(), "date");
            }
        });

        view.findViewById(R.id.save_bebe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBebe();
            }
        });
        return view;
    }

    private void saveBebe() {
        if (textName.getText().toString().equals("") || textDate.getText().toString().equals("")
                || radioSexe.getCheckedRadioButtonId() == View.NO_ID
                || Add.mesure(textPoids.getText().toString()) < 0
                || Add.mesure(textTaille.getText().toString()) < 0
                || Add.mesure(textCrane.getText().toString()) < 0) {
            Toast.makeText(getActivity(), R.string.err_msg_champs, Toast.LENGTH_LONG).show();
            return;
        }
        BaseHelper data = new BaseHelper(getActivity());
        Bebe b = new Bebe();
        b.setName(textName.getText().toString());
        b.setDateNaissance(textDate.getText().toString());
        b.setSexe(((RadioButton) radioSexe.findViewById(radioSexe.getCheckedRadioButtonId()))
                .getText().toString());
        // The image column is NOT NULL: the launcher picture stands for the baby.
        b.setImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        data.saveBebe(b);
        data.savePoids(new Poids(textPoids.getText().toString(), "0", b));
        data.saveTaille(new Taille(textTaille.getText().toString(), "0", b));
        data.saveCrane(new Crane(textCrane.getText().toString(), "0", b));
        Toast.makeText(getActivity(), R.string.enregistrement, Toast.LENGTH_LONG).show();

        // Restarted as BGG.delete does, so the spinner and the profile list hold the new baby.
        startActivity(getActivity().getIntent());
        getActivity().finish();
    }
}
