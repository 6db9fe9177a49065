/*
 * Holds the state every game character shares (name, health, strength, defense, a loaded icon, a
 * description and its own random generator) and leaves two rolls to subclasses: an attack value,
 * and a defense result against an incoming attack value.
 */
import java.util.Random;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Health has no lower bound, so it can drop below zero in battle.
 */
public abstract class GameCharacter {

    private String name;
    private int health;
    private int strength;
    private int defense;
    private Icon image;
    private String description;
    /**
     * Each character gets its own generator, and getRn hands out this same instance; the tests
     * swap the field by reflection to fix the rolls that go through getRn.
     */
    private Random rn = new Random();

    public GameCharacter() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getDefense() {
        return defense;
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    public Icon getImage() {
        return image;
    }

    public void setImage(String imagelocation) {
        // Stores the loaded icon, not the path; a missing resource makes this throw.
        image = new ImageIcon(getClass().getResource(imagelocation));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Random getRn() {
        return rn;
    }

    /**
     * The field is private, so a subclass can only reach the generator through getRn;
     * CharacterRulesTest expects this result to change when that generator is swapped.
     */
    public abstract int calcAttack();

    /**
     * Takes the attacker's value; the result can go negative, e.g. -5 for a hero facing 40 at the
     * highest rolls.
     */
    public abstract int calcDefense(int attack);
}
