package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Growth chart screen for the baby whose id BGG passes as the Long extra "id". It shows the Male
 * or the Femele chart by the sex stored for that baby, with a tab for 0-6 months and one for 0-24
 * months where both charts exist.
 */
public abstract class Croissance extends AppCompatActivity {

    /**
     * The chart for this sex, over 0-6 months when sixMois is set, else over 0-24 months; null
     * where there is no 0-24 month chart.
     */
    protected abstract Fragment getCourbe(boolean male, boolean sixMois);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_croissance);
        // HomeFragment stores the text of the checked sex button, so it is compared with the same
        // string.
        final boolean male = getString(R.string.male).equals(new BaseHelper(this).getSexeBebe(getId()));

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        if (getCourbe(male, false) == null) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.addTab(tabs.newTab().setText(R.string.mois_0_6));
            tabs.addTab(tabs.newTab().setText(R.string.mois_0_24));
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    showCourbe(getCourbe(male, tab.getPosition() == 0));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        showCourbe(getCourbe(male, true));
    }

    private void showCourbe(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.chart_container, fragment).commit();
    }

    /**
     * The baby's database id; the chart fragments read their values with it.
     */
    public Long getId() {
        return getIntent().getLongExtra("id", 0);
    }
}
