/*
 * Holds one height reading for a baby, with value and month both kept as text; HomeFragment builds
 * one at month "0" from the typed height.
 */
package abid.hafedh.health.babygrowthguide.model;

/**
 * A height in cm, stored as text, for the month given by mois.
 */
public class Taille {
    private Long id;
    private String value;
    private String mois;
    private Bebe bebe;

    public Taille() {
    }

    /**
     * The baby passed in carries the id that saveBebe gave it, and that id ties this height to
     * that baby.
     */
    public Taille(String value, String mois, Bebe bebe) {
        this.value = value;
        this.mois = mois;
        this.bebe = bebe;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMois() {
        return mois;
    }

    public void setMois(String mois) {
        this.mois = mois;
    }

    public Bebe getBebe() {
        return bebe;
    }

    public void setBebe(Bebe bebe) {
        this.bebe = bebe;
    }
}
