/*
 * Main screen: a navigation drawer whose header spinner lists profiles from the database, and a
 * frame that shows one fragment at a time. At start-up it shows HomeFragment when there are no
 * profiles and BebeShow otherwise. Drawer items swap in HomeFragment, Add or Edit, or start one of
 * the Croissance activities with the selected profile id. The toolbar can open the drawer or
 * delete the selected profile, after which the activity relaunches itself. getId reads the current
 * spinner selection, and Add relies on it.
 */
package abid.hafedh.health.babygrowthguide.activity;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.adapter.CustomSpinnerAdapter;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.SpinnerItem;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import java.util.List;

public class BGG extends AppCompatActivity{
    /**
     * These are static and assigned in onCreate, so each new instance, including the one delete
     * starts, overwrites them for every class that reads them.
     */
    public static List<SpinnerItem> users;
    public static Spinner spinner;
    private DrawerLayout mDrawerLayout;
    public BaseHelper data;
    private NavigationView navigationView;
    private CustomSpinnerAdapter spinnerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgg);


        data=new BaseHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }





        ActionBar actionBar = getSupportActionBar();
        // The home button shows the launcher icon, and onOptionsItemSelected opens the drawer when
        // it is pressed.
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_launcher);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);




        navigationView = (NavigationView) findViewById(R.id.navigation_view);


        View headerLayout = navigationView.inflateHeaderView(R.layout.drawer_header);
        spinner = (Spinner) headerLayout.findViewById(R.id.spinner_header);


        // The profile list feeds the spinner adapter, and its size decides which fragment is shown
        // first.
        users = data.getProfiles();

        spinnerAdapter = new CustomSpinnerAdapter(this, R.layout.spinner_item1, users);
        spinner.setAdapter(spinnerAdapter);




        // With no profiles, HomeFragment is shown and added to the back stack.
        if (users.size()==0){
            Fragment fragment = new HomeFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }else{

            // With profiles, BebeShow replaces the frame without a back-stack entry.
            Fragment fragment = new BebeShow();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();


        // The drawer listener is attached only in this branch. When the activity starts with no
        // profiles, drawer items get no handler until the activity is created again.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {


            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                mDrawerLayout.closeDrawers();
                // The id is read once per selection. If nothing is selected, the spinner returns
                // AdapterView.INVALID_ROW_ID.
                Long id = getId();

            switch (menuItem.getItemId()) {

                case R.id.action_add_bebe:
                    // Each fragment swap replaces the frame content and is added to the back
                    // stack, so Back returns to the previous screen.
                    Fragment fragment = new HomeFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    break;
                case R.id.action_add :
                    Fragment fragment1 = new Add();
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();

                    fragmentTransaction1.replace(R.id.frame_container, fragment1);
                    fragmentTransaction1.addToBackStack(null);
                    fragmentTransaction1.commit();
                    break;
                case R.id.action_edit    :
                    Fragment fragment2 = new Edit();
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();

                    fragmentTransaction2.replace(R.id.frame_container, fragment2);
                    fragmentTransaction2.addToBackStack(null);
                    fragmentTransaction2.commit();
                    break;


                case R.id.action_poids:
                        Intent intentPoids = new Intent(BGG.this, CroissancePoids.class);
                        // id is a boxed Long, so this putExtra overload stores it as a
                        // Serializable extra under the key "id".
                        intentPoids.putExtra("id", id);
                        startActivity(intentPoids);

                        break;
                case R.id.action_taille:
                    Intent intentTaille = new Intent(BGG.this, CroissanceTaille.class);
                    intentTaille.putExtra("id", id);
                    startActivity(intentTaille);

                    break;
                case R.id.action_Crane:
                    Intent intentCrane = new Intent(BGG.this, CroissanceCrane.class);
                    intentCrane.putExtra("id",id);
                    startActivity(intentCrane);
                    break;


                case R.id.action_bmi:
                    Intent intentBmi = new Intent(BGG.this, CroissanceBMI.class);
                    intentBmi.putExtra("id", id);
                    startActivity(intentBmi);
                    break;



                default:
                    break;
         }
        // Returning true reports the item as handled, including ids that fall to the default
        // branch.
        return true;
    }
        });

        }
    }
/**
 * Deletes the profile through a new BaseHelper and reloads the list. It then relaunches this
 * activity with its own intent and finishes this one, so onCreate rebuilds the spinner and picks
 * the start fragment from the remaining profiles.
 */
private void delete(Long id){
    BaseHelper datab=new BaseHelper(this);
    datab.deleteBebe(id);
    users = data.getProfiles();

    startActivity(getIntent());
    finish();
}

    /**
     * Shared with Add: the profile id is the selected item id, the chosen profile's database id.
     */
    public Long getId(){
        return spinner.getSelectedItemId();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bgg, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                // The home button opens the drawer from the start edge.
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.delete:
                // Deletes whichever profile is selected at the moment of the click.
                delete(getId());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }


}
