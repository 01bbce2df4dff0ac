/*
 * Chooses the BMI chart for Croissance: the boy's or girl's fragment by male, in its 0-6 month or
 * 0-24 month version by sixMois.
 */
package abid.hafedh.health.babygrowthguide.activity;

import android.support.v4.app.Fragment;

/**
 * BMI chart screen.
 */
public class CroissanceBMI extends Croissance {

    @Override
    protected Fragment getCourbe(boolean male, boolean sixMois) {
        if (sixMois) {
            return male ? new CourbeBMIMale0_6() : new CourbeBMIFemele0_6();
        }
        return male ? new CourbeBMIMale() : new CourbeBMIFemele();
    }
}
