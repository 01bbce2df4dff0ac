package abid.hafedh.health.babygrowthguide.model;

import android.graphics.Bitmap;

/**
 * A profile as the drawer spinner shows it: the baby's name and picture, and its database id.
 */
public class SpinnerItem {
    private String name;
    private Bitmap drawableResID;
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getDrawableResID() {
        return drawableResID;
    }

    public void setDrawableResID(Bitmap drawableResID) {
        this.drawableResID = drawableResID;
    }
}
