/**
 * Builds a defense item by passing all seven arguments to the inherited Item setters, so the icon
 * is loaded from the classpath during construction.
 */
public class DefenseItem extends Item {

    public DefenseItem() {
        super();
    }

    public DefenseItem(String name, String verb, int high, int low, int cost,
            String imageLocation, String Description) {
        setItemName(name);
        setEffectivenessHigh(high);
        setEffectivenessLow(low);
        setCost(cost);
        setImage(imageLocation);
        setDescription(Description);
        setItemVerb(verb);
    }
}
