/*
 * Holds one weight reading for a baby, with value and month both as text; the month sits in age
 * rather than in mois as it does in Taille and Crane.
 */
package abid.hafedh.health.babygrowthguide.model;

/**
 * A weight in kg, stored as text, for the month given by age.
 */
public class Poids {
    private Long id;
    private String value;
    private String age;
    private Bebe bebe;

    public Poids() {
    }

    /**
     * HomeFragment calls this with age "0" and with the baby that saveBebe has just given its id.
     */
    public Poids(String value, String age, Bebe bebe) {
        this.value = value;
        this.age = age;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Bebe getBebe() {
        return bebe;
    }

    public void setBebe(Bebe bebe) {
        this.bebe = bebe;
    }
}
