/*
 * Chooses the height chart for Croissance by sex and by range, so that its two tabs switch between
 * the 0-6 month and 0-24 month fragments.
 */
package abid.hafedh.health.babygrowthguide.activity;

import android.support.v4.app.Fragment;

/**
 * Height chart screen.
 */
public class CroissanceTaille extends Croissance {

    @Override
    protected Fragment getCourbe(boolean male, boolean sixMois) {
        if (sixMois) {
            return male ? new CourbeTailleMale0_6() : new CourbeTailleFemele0_6();
        }
        return male ? new CourbeTailleMale() : new CourbeTailleFemele();
    }
}
