/*
 * Chooses the head size chart for Croissance: the male or female fragment, in its 0-6 month or
 * 0-24 month version by sixMois.
 */
package abid.hafedh.health.babygrowthguide.activity;

import android.support.v4.app.Fragment;

/**
 * Head size chart screen.
 */
public class CroissanceCrane extends Croissance {

    @Override
    protected Fragment getCourbe(boolean male, boolean sixMois) {
        if (sixMois) {
            return male ? new CourbeCraneMale0_6() : new CourbeCraneFemele0_6();
        }
        return male ? new CourbeCraneMale() : new CourbeCraneFemele();
    }
}
