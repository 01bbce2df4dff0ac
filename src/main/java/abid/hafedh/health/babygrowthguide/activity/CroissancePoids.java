/*
 * Offers only a 0-6 month weight chart, and the null it gives for the long range makes Croissance
 * hide its tabs.
 */
package abid.hafedh.health.babygrowthguide.activity;

import android.support.v4.app.Fragment;

/**
 * Weight chart screen, over 0-6 months only.
 */
public class CroissancePoids extends Croissance {

    @Override
    protected Fragment getCourbe(boolean male, boolean sixMois) {
        if (!sixMois) {
            return null;
        }
        return male ? new CourbePoidsMale0_6() : new CourbePoidsFemele0_6();
    }
}
