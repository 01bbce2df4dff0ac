/*
 * Holds one baby's profile as HomeFragment fills it and as BaseHelper stores and returns it; the
 * Poids, Taille and Crane records each point back to a Bebe to name their baby.
 */
package abid.hafedh.health.babygrowthguide.model;

import android.graphics.Bitmap;

/**
 * A baby profile. The id is null until BaseHelper.saveBebe has inserted it.
 */
public class Bebe {
    private Long id;
    private String name;
    private String dateNaissance;
    /**
     * Holds the text of the checked sex button, and Croissance compares it with the male string to
     * pick a chart.
     */
    private String sexe;
    private Bitmap image;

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

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getSexe() {
        return sexe;
    }

    public void setSexe(String sexe) {
        this.sexe = sexe;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
