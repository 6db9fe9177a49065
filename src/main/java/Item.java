/*
 * Holds the shared data of the attack and defense items: name, verb, icon, cost, description and
 * an effectiveness range. Subclass constructors fill each field through these setters, and Hero
 * later draws a random value between the low and high bounds.
 */
import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class Item implements Cloneable {

    private String itemName;
    private Icon image;
    /**
     * The bounds stay null until set, and unboxing null in arithmetic throws. Hero computes high -
     * low + 1 as a random bound, so high must be at least low, for example 15 and 5.
     */
    private Integer effectivenessHigh;
    private Integer effectivenessLow;
    private Integer cost;
    private String description;
    private String itemVerb;//the verb that goes before the itemname, use sparingly on names

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String iN) {
        this.itemName = iN;
    }

    public Integer getEffectivenessHigh() {
        return effectivenessHigh;
    }

    public void setEffectivenessHigh(Integer eH) {
        this.effectivenessHigh = eH;
    }

    public Integer getEffectivenessLow() {
        return effectivenessLow;
    }

    public void setEffectivenessLow(Integer eL) {
        this.effectivenessLow = eL;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Icon getImage() {
        return image;
    }

    public void setImage(String imagelocation) {
        // getClass() is the runtime subclass, so relative paths resolve against that subclass's
        // package.
        image = new ImageIcon(getClass().getResource(imagelocation));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemVerb() {
        return itemVerb;
    }

    public void setItemVerb(String itemVerb) {
        this.itemVerb = itemVerb;
    }

    /**
     * The copy is shallow: the icon and strings are shared with the original.
     */
    @Override
    public Item clone() {
        try {
            // Item implements Cloneable, so Object.clone has no reason to throw here.
            return (Item) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
