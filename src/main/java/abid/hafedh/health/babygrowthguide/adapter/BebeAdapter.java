/*
 * Displays a list of Bebe records as cards, each showing the baby's name, sex, photo and an age
 * text worked out from the stored birth date. onCreateViewHolder inflates the row_bebe layout, and
 * BebeViewHolder looks up its widgets once per row. onBindViewHolder then fills those widgets from
 * the list item at the given position, calling calculDate for the age. The constructor keeps the
 * caller's list itself, so getItemCount follows that list's current size.
 */
package abid.hafedh.health.babygrowthguide.adapter;

import abid.hafedh.health.babygrowthguide.R;
import abid.hafedh.health.babygrowthguide.dataBase.BaseHelper;
import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Poids;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BebeAdapter extends RecyclerView.Adapter<BebeAdapter.BebeViewHolder> {
    private ArrayList<Bebe> mDataSet ;
    private Context context;
    public static Intent intentAdd,intentEdit,intentCrane,intentPoids,intentTaille,intentBMI;
    public static String name,sexe,poids;
    public static Long id =1L;

     BaseHelper datab ;
    public static Poids p ;
    public static Bebe b ;
    public static int id1;


    public BebeAdapter(ArrayList<Bebe> mDataSet,Context context) {
        this.mDataSet = mDataSet;
        this.context = context;
    }

    @Override
    public BebeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bebe, parent,false);
        BebeViewHolder bebeViewHolder = new BebeViewHolder(v);
        datab = new BaseHelper(context);
        return bebeViewHolder;
    }

    @Override
    public void onBindViewHolder(BebeViewHolder holder, int position) {
        // Name, age, sex and image all come from the same list element, so each row reflects one
        // record.
        holder.name.setText(mDataSet.get(position).getName());
        String age = calculDate(mDataSet.get(position).getDateNaissance() );
        holder.date.setText(age);
        holder.sexe.setText(mDataSet.get(position).getSexe());
        Bitmap imageBlob =mDataSet.get(position).getImage();
        holder.image.setImageBitmap( imageBlob);
        String s=holder.sexe.getText().toString();

        toString(s);

    }


    public String toString(String s){
        return s;

    }
     /**
      * Parses date_s as dd/MM/yyyy and returns "N Year M Month " (with a trailing space), counting
      * whole calendar months and ignoring the day. If parsing fails, it prints the stack trace and
      * returns null.
      */
     public String calculDate(String date_s)
    {   String age = null;
        Calendar cal = Calendar.getInstance ();
        Date dateNow = cal.getTime();

        SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting today and parsing it back strips the time of day, so both dates are compared
        // at midnight.
        String date_now = dt.format( dateNow);
        try {
            dateNow = dt.parse(date_now);

            Date date = dt.parse(date_s);

            // getYear is offset from 1900 for both dates, so the offset cancels in the difference.
            int year = dateNow.getYear() - date.getYear ();
            int month;
            // Months are zero-based. For a birth in October (9) with today in March (2), three
            // calendar years apart: year drops to 2 and month = 12 - (9 - 2) = 5.
            if (dateNow.getMonth() < date.getMonth ()) {
                year -= 1;
                month = 12 - (date.getMonth () - dateNow.getMonth ());

            } else {
                month =  dateNow.getMonth () - date.getMonth ();

            }

            age=""+year+" Year "+month+" Month ";



        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return age;
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Caches the row's views so that binding does no repeated findViewById lookups.
     */
    public static class  BebeViewHolder extends RecyclerView.ViewHolder {
        Toolbar mToolbar;
       CardView cardView;
        TextView name,date,sexe;
        ImageView image;
        BebeViewHolder(View itemView) {
            super(itemView);
            mToolbar= (Toolbar) itemView.findViewById(R.id.toolbar);
            cardView= (CardView) itemView.findViewById(R.id.bebe_layout);
            name  = (TextView) itemView.findViewById(R.id.name_bebe);
            date  = (TextView) itemView.findViewById(R.id.date_bebe);
           sexe  = (TextView) itemView.findViewById(R.id.sexe_bebe);
            image  = (ImageView) itemView.findViewById(R.id.image_bebe);
        }
    }

}
